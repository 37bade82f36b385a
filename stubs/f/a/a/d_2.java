// Stands in for a permissions library's callbacks as this code names them.
package f.a.a;

import java.util.List;

public interface d_2 {
    /** Some permissions were denied. */
    void a(int requestCode, List<String> perms);

    /** Some permissions were granted. */
    void b(int requestCode, List<String> perms);
}
