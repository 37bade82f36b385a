/*
 * Checks TokenRecord's encode and decode round trip and its staleness rule: a record is stale when
 * older than MAX_AGE_MILLIS, when written under another app version, or when decoded from a bare
 * token with no stored fields.
 */
package app.token.cache;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenRecordTest {

    @Test
    public void tokenRoundTripsAndAFreshRecordIsNotStale() {
        long now = System.currentTimeMillis();
        TokenRecord record = TokenRecord.decode(TokenRecord.encode("tok-1", "7", now));
        assertEquals("tok-1", TokenRecord.tokenOf(record));
        assertEquals("7", record.appVersion);
        assertEquals(now, record.timestamp);
        assertFalse(record.isStale("7"));
    }

    @Test
    public void oldOtherVersionAndBareRecordsAreStale() {
        // 86_400_000 ms is one day, so this timestamp lies a day past the age limit.
        long eightDaysAgo = System.currentTimeMillis() - TokenRecord.MAX_AGE_MILLIS - 86_400_000L;
        assertTrue(TokenRecord.decode(TokenRecord.encode("tok", "7", eightDaysAgo)).isStale("7"));
        assertTrue(TokenRecord.decode(TokenRecord.encode("tok", "6", System.currentTimeMillis())).isStale("7"));
        // A string without the encoded fields still decodes, keeping the whole string as the
        // token.
        TokenRecord bare = TokenRecord.decode("bare-token");
        assertEquals("bare-token", bare.token);
        assertTrue(bare.isStale("7"));
    }
}
