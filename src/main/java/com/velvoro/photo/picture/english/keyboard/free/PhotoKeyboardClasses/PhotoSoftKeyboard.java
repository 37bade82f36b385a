/*
 * Runs an Android soft keyboard as an input method service: it inflates one of 32 themed layouts
 * picked by the "theme_key" preference, turns each key code from the keyboard view into committed
 * text, composing text, layout switches or actions, and shows word suggestions looked up off the
 * main thread. onCreate sets up the managers and preferences, onInitializeInterface builds the six
 * keyboards, onCreateInputView inflates and wires the layout, onStartInput picks a keyboard and
 * enter-key label from the editor's input type, and onStartInputView applies that keyboard to the
 * view. Keystrokes reach onKey, which grows the composing buffer, commits it at word separators
 * and calls updateSuggestions. updateSuggestions starts a SuggestionTask, and showSuggestions
 * draws its result as clickable text views. The composing buffer, keyboardState and the static
 * keyboardView are shared by nearly every method, so keyboardView must exist before any key
 * callback runs.
 */
package com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velvoro.photo.picture.english.keyboard.free.MainFragmentPagerActivity;
import com.velvoro.photo.picture.english.keyboard.free.R;
import com.velvoro.photo.picture.english.keyboard.free.database.WordDatabase;
import keyboard.listeners.BackspaceClickListener;
import keyboard.listeners.NoOpPopupListener;
import keyboard.listeners.EmojiCommitListener;
import keyboard.listeners.SelfieThemeSpeechClickListener;
import keyboard.listeners.CustomKeyboard;
import keyboard.listeners.SimpleThemeSpeechClickListener;
import keyboard.listeners.MainLaunchClickListener;
import keyboard.listeners.MainRestartClickListener;
import keyboard.listeners.MainTaskClearLaunchClickListener;
import keyboard.listeners.SimpleThemeEmojiClickListener;
import keyboard.listeners.PreferencesClearLaunchClickListener;
import keyboard.listeners.PreferencesLaunchClickListener;
import keyboard.listeners.DefaultThemeSpeechClickListener;
import keyboard.listeners.ResetViewsTask;
import keyboard.listeners.SettingsLaunchClickListener;
import keyboard.listeners.SelfieThemeAdListener;
import keyboard.listeners.DefaultThemeAdListener;
import keyboard.listeners.SimpleThemeAdListener;
import keyboard.listeners.SuggestionClickListener;
import keyboard.listeners.SelfieThemeEmojiClickListener;
import keyboard.listeners.DefaultThemeEmojiClickListener;
import app.ui.helpers.KeyboardPreferences;

import app.resources.dimen.EmojiLayoutListener;
import app.resources.dimen.EmojiPopup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoSoftKeyboard extends InputMethodService
		implements KeyboardView.OnKeyboardActionListener
{

	/**
	 * Static, so it is shared by every instance and reachable from other classes without a
	 * reference; it is replaced each time onCreateInputView inflates a layout, and all key
	 * handling goes through it.
	 */
	public static PhotoKeyboardView keyboardView;
	public LinearLayout mainView,rootLayout,themeButtons,suggestionsLayout;
	public LinearLayout settingBar;
	public boolean composingEnabled;
	/**
	 * Text typed since the last commit, mirrored into the editor as composing text; it is emptied
	 * on commit, on a cursor jump away from its end, and at the start and finish of each input.
	 */
	public StringBuilder composing = new StringBuilder();
	/**
	 * Loaded once in onCreate from a string resource; isWordSeparator tests single characters
	 * against it.
	 */
	public String wordSeparators;
	public WordDatabase			wordDatabase;
	/**
	 * Caps state for the letter layouts: 0 lower case, 1 caps for the next key, 2 caps held.
	 * resetToSmallKeyboard drops caps only in states 0 and 1, and hideWindow sets it back to 0.
	 */
	public int keyboardState = 0;
	/**
	 * Updated from hardware key-ups only while composing is enabled, and set to 0 when a new,
	 * non-restarting input starts.
	 */
	public long metaState;
	/**
	 * True only when the editor asks for auto-complete while in fullscreen; then suggestions come
	 * from onDisplayCompletions instead of the word database, and swipeRight commits the first
	 * one.
	 */
	public boolean showCompletions;
	public InputMethodManager inputMethodManager;
	/**
	 * The editor's latest completions, kept so commitCandidate can commit one by index.
	 */
	public CompletionInfo completions[];
	/**
	 * Candidate words for the current composing text. updateSuggestions seeds it with the typed
	 * word, and SuggestionTask replaces it with the lookup result, which commitCandidate then
	 * indexes.
	 */
	public ArrayList<String> suggestions;
	/**
	 * Built in onInitializeInterface; currentKeyboard is chosen per input type in onStartInput,
	 * and onStartInputView shows it.
	 */
	public CustomKeyboard currentKeyboard, smallKeyboard, symbolsKeyboard,
			symbolsShiftKeyboard, phoneKeyboard, numbersKeyboard;
	/**
	 * Static like keyboardView, so other classes can compare against it; it is the layout that
	 * text fields start on and that enter switches back to.
	 */
	public static CustomKeyboard capsKeyboard;
	/**
	 * Set by onPress for every key: true for the keys whose preview bubble is switched off, false
	 * otherwise.
	 */
	public static boolean previewDisabled;
	public SpeechRecognizer speechRecognizer = null;
	public Intent speechIntent;
	/**
	 * Both fields are replaced on each showSuggestions(null) call, so hideKeyboard can cancel only
	 * the latest pending reset.
	 */
	public Handler handler;
	public Runnable resetViewsTask;

	public TextView speechText;
	public ImageView speechButton, themesButton,settingsButton,emojiButton;
	public Animation blinkAnimation;
	public SharedPreferences preferences;
	/**
	 * Read from keyboardPreferences in onCreateInputView and passed to setThemeIcons.
	 */
	public int themeMode = 0;
	/**
	 * Loop counter of showSuggestions; after a render it equals the number of suggestions drawn.
	 */
	public int suggestionIndex;
	/**
	 * Compared with theme_key in onStartInput; a mismatch rebuilds the input view.
	 */
	public int savedTheme;
	/**
	 * Index into layoutIds: 0 to 9 are the default themes, 10 to 19 the selfie themes, and 20 and
	 * above the simple themes.
	 */
	public int themeKey;
	/**
	 * Counts onStartInput calls. It rises from 0 to 9 over nine calls, and the tenth call finds 9
	 * > 8, rebuilds the view and returns it to 0, so every tenth input start rebuilds.
	 */
	public int inputStartCount = 0;
	public AdView adView;
	public KeyboardPreferences keyboardPreferences;

	/**
	 * Layouts in theme_key order: ten default, ten selfie, then twelve simple, so theme_key must
	 * lie in 0 to 31 to index this array.
	 */
	public int[] layoutIds = {R.layout.default_themes_input_1, R.layout.default_themes_input_2,
							   R.layout.default_themes_input_3, R.layout.default_themes_input_4,
							   R.layout.default_themes_input_5, R.layout.default_themes_input_6,
							   R.layout.default_themes_input_7, R.layout.default_themes_input_8,
							   R.layout.default_themes_input_9, R.layout.default_themes_input_10,
							   R.layout.selfie_themes_input_1, R.layout.selfie_themes_input_2,
							   R.layout.selfie_themes_input_3, R.layout.selfie_themes_input_4,
							   R.layout.selfie_themes_input_5, R.layout.selfie_themes_input_6,
							   R.layout.selfie_themes_input_7, R.layout.selfie_themes_input_8,
							   R.layout.selfie_themes_input_9, R.layout.selfie_themes_input_10,
							   R.layout.simple_themes_input_1, R.layout.simple_themes_input_2,
							   R.layout.simple_themes_input_3, R.layout.simple_themes_input_4,
							   R.layout.simple_themes_input_5, R.layout.simple_themes_input_6,
							   R.layout.simple_themes_input_7, R.layout.simple_themes_input_8,
							   R.layout.simple_themes_input_9, R.layout.simple_themes_input_10,
							   R.layout.simple_themes_input_11, R.layout.simple_themes_input_12};

	private int[] themeLayoutsIds = {R.layout.default_themes_input_1, R.layout.default_themes_input_2,
								  R.layout.default_themes_input_3, R.layout.default_themes_input_4,
								  R.layout.default_themes_input_5, R.layout.default_themes_input_6,
								  R.layout.default_themes_input_7, R.layout.default_themes_input_8,
								  R.layout.default_themes_input_9, R.layout.default_themes_input_10,
	};

	/**
	 * Ordered like layoutIds: the ten background drawables appear twice, for the default and
	 * selfie ranges, followed by twelve colors for the simple themes.
	 */
	private int[] backgrounds = {R.drawable.ptkb1_bg, R.drawable.ptkb2_bg, R.drawable.ptkb3_bg,
								 R.drawable.ptkb4_bg, R.drawable.ptkb5_bg, R.drawable.ptkb6_bg,
								 R.drawable.ptkb7_bg, R.drawable.ptkb8_bg, R.drawable.ptkb9_bg,
								 R.drawable.ptkb10_bg,
								 R.drawable.ptkb1_bg, R.drawable.ptkb2_bg, R.drawable.ptkb3_bg,
								 R.drawable.ptkb4_bg, R.drawable.ptkb5_bg, R.drawable.ptkb6_bg,
								 R.drawable.ptkb7_bg, R.drawable.ptkb8_bg, R.drawable.ptkb9_bg,
								 R.drawable.ptkb10_bg,
								 R.color.simpleThemeBackColor1, R.color.simpleThemeBackColor2,
								 R.color.simpleThemeBackColor3, R.color.simpleThemeBackColor4,
								 R.color.simpleThemeBackColor5, R.color.simpleThemeBackColor6,
								 R.color.simpleThemeBackColor7, R.color.simpleThemeBackColor8,
								 R.color.simpleThemeBackColor9, R.color.simpleThemeBackColor10,
								 R.color.simpleThemeBackColor11, R.color.simpleThemeBackColor12
	};
	private int[] listViewCandidateSelection = {R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
												R.drawable.ptkb_candidate_view_color,
	};
	/**
	 * Runs before any view is made; onCreateInputView needs the preferences and
	 * keyboardPreferences created here.
	 */
	@Override
	public void onCreate()
	{
		super.onCreate();
		Log.i("keyboardInfo","oncreate called");
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		wordSeparators = getResources().getString(R.string.word_separators);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		keyboardPreferences = new KeyboardPreferences(this);
	}
	/**
	 * The framework calls this before the input view is first created and again after
	 * configuration changes, so the keyboards are rebuilt with current resources each time.
	 */
	@Override
	public void onInitializeInterface()
	{
		Log.i("keyboardInfo","initialize interface");
		symbolsKeyboard = new CustomKeyboard(this, R.xml.symbols);
		capsKeyboard = new CustomKeyboard(this, R.xml.english_keyboard_caps);
		smallKeyboard = new CustomKeyboard(this, R.xml.english_keyboard_small);
		symbolsShiftKeyboard = new CustomKeyboard(this, R.xml.symbols_shift);
		numbersKeyboard = new CustomKeyboard(this, R.xml.numbers);
		phoneKeyboard = new CustomKeyboard(this, R.xml.phone);
	}
	/**
	 * Builds the whole input view for the current theme_key and returns its root. The three
	 * branches find the same views and differ only in ad handling, click listeners, and the selfie
	 * background image. Every branch sets keyboardView, which the following line needs.
	 */
	@Override
	public View onCreateInputView() {
		Log.i("keyboardInfo","oncreate input view called");
		Log.i("myKeyboardStarted","create inputview");
		blinkAnimation = AnimationUtils.loadAnimation(PhotoSoftKeyboard.this, R.anim.blink);
		themeKey = preferences.getInt("theme_key",0);
		// Copies the current theme_key into "themePref"; commit writes it synchronously before the
		// view is built.
		keyboardPreferences.editor.putInt("themePref", themeKey);
		keyboardPreferences.editor.commit();
		themeMode = keyboardPreferences.getThemeMode();
		// Icons are tinted before the layout that uses them is inflated.
		setThemeIcons(themeMode);
		Log.i("inputViewShown","Input View Shown");
		if (themeKey <= 9) {
			// Empties the previous root, if any, before a new one replaces it.
			if (rootLayout != null) rootLayout.removeAllViews();
			rootLayout = (LinearLayout) getLayoutInflater().inflate(layoutIds[preferences.getInt("theme_key",0)], null);
			mainView = rootLayout.findViewById(R.id.mainview);
			settingBar = rootLayout.findViewById(R.id.lnSettingBar);
			suggestionsLayout = rootLayout.findViewById(R.id.horizontalScrollview);
			themeButtons = rootLayout.findViewById(R.id.lnButtonThemSetting);
			// The ad view is looked up inside mainView, not the root.
			adView = mainView.findViewById(R.id.adView);
			themesButton = rootLayout.findViewById(R.id.ivThemes);
			settingsButton = rootLayout.findViewById(R.id.ivSettingss);
			emojiButton = rootLayout.findViewById(R.id.ivEmoji);
			speechButton = rootLayout.findViewById(R.id.ivMikeSpeech);
			speechText = rootLayout.findViewById(R.id.tvSpeakWord);
			themeButtons.setVisibility(View.VISIBLE);
			rootLayout.setVisibility(View.VISIBLE);
			mainView.setVisibility(View.VISIBLE);
			settingBar.setVisibility(View.VISIBLE);
			themesButton.setVisibility(View.VISIBLE);
			speechText.setVisibility(View.INVISIBLE);
			// Only the default branch leaves the ad view visible when the load starts; the selfie
			// and simple branches hide it first.
			adView.loadAd(new AdRequest.Builder().build());
			adView.setAdListener(new DefaultThemeAdListener(this));
			themesButton.setOnClickListener(new MainTaskClearLaunchClickListener(this));
			settingsButton.setOnClickListener(new PreferencesClearLaunchClickListener(this));
			emojiButton.setOnClickListener(new DefaultThemeEmojiClickListener(this));
			speechButton.setOnClickListener(new DefaultThemeSpeechClickListener(this));
			keyboardView = rootLayout.findViewById(R.id.keyboard1);
		} else if (themeKey > 9 && themeKey <= 19){
			if (rootLayout != null) rootLayout.removeAllViews();
			rootLayout = (LinearLayout) getLayoutInflater().inflate(layoutIds[preferences.getInt("theme_key",0)], null);
			mainView = rootLayout.findViewById(R.id.mainview);
			settingBar = rootLayout.findViewById(R.id.lnSettingBar);
			suggestionsLayout = rootLayout.findViewById(R.id.horizontalScrollview);
			themeButtons = rootLayout.findViewById(R.id.lnButtonThemSetting);
			adView = mainView.findViewById(R.id.adView);
			themesButton = rootLayout.findViewById(R.id.ivThemes);
			settingsButton = rootLayout.findViewById(R.id.ivSettingss);
			emojiButton = rootLayout.findViewById(R.id.ivEmoji);
			speechButton = rootLayout.findViewById(R.id.ivMikeSpeech);
			speechText = rootLayout.findViewById(R.id.tvSpeakWord);
			themeButtons.setVisibility(View.VISIBLE);
			rootLayout.setVisibility(View.VISIBLE);
			mainView.setVisibility(View.VISIBLE);
			settingBar.setVisibility(View.VISIBLE);
			themesButton.setVisibility(View.VISIBLE);
			speechText.setVisibility(View.INVISIBLE);
			// Hidden before the load, unlike in the default-theme branch.
			adView.setVisibility(View.INVISIBLE);
			adView.loadAd(new AdRequest.Builder().build());
			adView.setAdListener(new SelfieThemeAdListener(this));
			themesButton.setOnClickListener(new MainLaunchClickListener(this));
			settingsButton.setOnClickListener(new SettingsLaunchClickListener(this));
			emojiButton.setOnClickListener(new SelfieThemeEmojiClickListener(this));
			speechButton.setOnClickListener(new SelfieThemeSpeechClickListener(this));
			keyboardView = rootLayout.findViewById(R.id.keyboard1);

			Bitmap bmp = null;
			String selfieBackground = keyboardPreferences.getSelfieBackground();
			Log.i("selfieImageBackground", "selfieBackground" + selfieBackground);
			// An empty path falls back to a fixed drawable. Otherwise the background is read from
			// "KB_BACK.jpg" inside that directory. If the file is missing, bmp stays null and the
			// same fixed drawable is shown.
			if (selfieBackground.equals("")) {
				keyboardView.setBackgroundResource(R.drawable.ptkb2_bg);
			} else {
				Log.i("selfieImageBackground", "selfieBackground");
				File f = new File(selfieBackground, "KB_BACK.jpg");
				// try-with-resources closes the stream on both paths. A missing file throws
				// FileNotFoundException, which is an IOException, and decodeStream returns null
				// for data it cannot decode, so both cases end at the null check below.
				try (FileInputStream in = new FileInputStream(f)) {
					bmp = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (bmp == null) keyboardView.setBackgroundResource(R.drawable.ptkb2_bg);
				else keyboardView.setBackgroundDrawable(new BitmapDrawable(bmp));
			}
			Log.i("theme","Theme : "+preferences.getInt("theme_key",0));
		} else {
			if (rootLayout != null) rootLayout.removeAllViews();
			rootLayout = (LinearLayout) getLayoutInflater().inflate(layoutIds[preferences.getInt("theme_key",0)], null);
			mainView = rootLayout.findViewById(R.id.mainview);
			settingBar = rootLayout.findViewById(R.id.lnSettingBar);
			suggestionsLayout = rootLayout.findViewById(R.id.horizontalScrollview);
			themeButtons = rootLayout.findViewById(R.id.lnButtonThemSetting);
			adView = mainView.findViewById(R.id.adView);
			themesButton = rootLayout.findViewById(R.id.ivThemes);
			settingsButton = rootLayout.findViewById(R.id.ivSettingss);
			emojiButton = rootLayout.findViewById(R.id.ivEmoji);
			speechButton = rootLayout.findViewById(R.id.ivMikeSpeech);
			speechText = rootLayout.findViewById(R.id.tvSpeakWord);
			themeButtons.setVisibility(View.VISIBLE);
			rootLayout.setVisibility(View.VISIBLE);
			mainView.setVisibility(View.VISIBLE);
			settingBar.setVisibility(View.VISIBLE);
			themesButton.setVisibility(View.VISIBLE);
			speechText.setVisibility(View.INVISIBLE);
			adView.setVisibility(View.INVISIBLE);
			adView.loadAd(new AdRequest.Builder().build());
			adView.setAdListener(new SimpleThemeAdListener(this));
			themesButton.setOnClickListener(new MainRestartClickListener(this));
			settingsButton.setOnClickListener(new PreferencesLaunchClickListener(this));
			emojiButton.setOnClickListener(new SimpleThemeEmojiClickListener(this));
			speechButton.setOnClickListener(new SimpleThemeSpeechClickListener(this));
			keyboardView = rootLayout.findViewById(R.id.keyboard1);
		}
		// Sends every key event from the new view to this service's onKey, onPress and swipe
		// methods.
		keyboardView.setOnKeyboardActionListener(this);
		return rootLayout;
	}
	/**
	 * Redraws the keys for the new subtype. Any exception is swallowed, including the one thrown
	 * when no input view, and so no keyboardView, exists yet.
	 */
	@Override
	public void onCurrentInputMethodSubtypeChanged(InputMethodSubtype newSubtype)
	{
		try{
		keyboardView.redrawAllKeys(newSubtype);
		}catch (Exception e){

		}
	}

	/**
	 * Resets the per-field state and chooses the keyboard, composing mode and enter-key label from
	 * the editor's EditorInfo. It can rebuild the whole input view, either on every tenth call or
	 * when the saved theme no longer matches theme_key.
	 */
	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting)
	{
		super.onStartInput(attribute, restarting);
		Log.i("myKeyboardStarted","Start input");

		if (inputStartCount <=8) {
			inputStartCount++;
			Log.i("MySetinputView","count : "+inputStartCount);
		}else {
			setInputView(onCreateInputView());
			inputStartCount = 0;
			Log.i("MySetinputView","count to zero : "+inputStartCount);
		}

		//CheckTheme when starting an input
		savedTheme = keyboardPreferences.getSavedTheme();
		themeKey = preferences.getInt("theme_key",0);
		// A theme chosen elsewhere takes effect at the next input start through this rebuild.
		if (savedTheme != themeKey ) {

			setInputView(onCreateInputView());
			Log.i("MySetinputView","setInputView : "+inputStartCount);

		}

		// Starts the field with an empty buffer and refreshes the suggestion bar to match.
		composing.setLength(0);
		updateSuggestions();
		if (!restarting)
		{
			// Clear shift states.
			metaState = 0;
		}
		composingEnabled = false;
		showCompletions = false;
		completions = null;
		// We are now going to initialize our state based on the type of
		// text being edited.
		switch (attribute.inputType & InputType.TYPE_MASK_CLASS)
		{

			case InputType.TYPE_CLASS_NUMBER:
			case InputType.TYPE_CLASS_DATETIME:

				currentKeyboard = numbersKeyboard;
				break;
			case InputType.TYPE_CLASS_PHONE:

				currentKeyboard = phoneKeyboard;

				break;

			case InputType.TYPE_CLASS_TEXT:

				currentKeyboard = capsKeyboard;
				composingEnabled = true;

				// We now look for a few special variations of text that will
				// modify our behavior.

				int variation = attribute.inputType & InputType.TYPE_MASK_VARIATION;

				if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
				{
					// Do not display predictions / what the user is typing
					// when they are entering a password
					composingEnabled = false;
				}
				if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || variation == InputType.TYPE_TEXT_VARIATION_URI || variation == InputType.TYPE_TEXT_VARIATION_FILTER)
				{
					// Do not display predictions / what the user is typing
					// when they are entering a email or url
					composingEnabled = false;
				}
				// With auto-complete the editor supplies its own completions, which are shown only
				// in fullscreen mode; composing is off either way.
				if ((attribute.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0)
				{
					composingEnabled = false;
					showCompletions = isFullscreenMode();
				}
				break;

			default:
				currentKeyboard = smallKeyboard;
				break;
		}
		// A new WordDatabase is opened for each text field that composes; onFinishInput closes its
		// cursor and database.
		if (composingEnabled)
		{
			wordDatabase = new WordDatabase(this);
		}
		// Update the label on the enter key, depending on what the
		// application says it will do.

		Resources res = getResources();

		// Taking the text on enter key

		int options = attribute.imeOptions;
		// Layouts without an enter key leave enterKey null and skip labeling. The mask keeps
		// IME_FLAG_NO_ENTER_ACTION in the value, so IME_ACTION_SEARCH with that flag set matches
		// no case and gets the default enter icon.
		if (currentKeyboard.enterKey != null)
		{
			switch (options & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION))
			{
				case EditorInfo.IME_ACTION_GO:
					currentKeyboard.enterKey.iconPreview = null;
					currentKeyboard.enterKey.icon = null;
					currentKeyboard.enterKey.label = res.getText(R.string.label_go_key);
					break;
				case EditorInfo.IME_ACTION_NEXT:
					currentKeyboard.enterKey.iconPreview = null;
					currentKeyboard.enterKey.icon = null;
					currentKeyboard.enterKey.label = res.getText(R.string.label_next_key);
					break;
				case EditorInfo.IME_ACTION_SEARCH:
					currentKeyboard.enterKey.icon = res.getDrawable(
							R.drawable.ptkb_ic_search_45dp);
					currentKeyboard.enterKey.label = null;
					break;
				case EditorInfo.IME_ACTION_SEND:
					currentKeyboard.enterKey.iconPreview = null;
					currentKeyboard.enterKey.icon = null;
					currentKeyboard.enterKey.label = res.getText(R.string.label_send_key);
					break;
				default:
					currentKeyboard.enterKey.icon = res.getDrawable(
							R.drawable.enter_icon_button);
					currentKeyboard.enterKey.label = null;
			}
		}
	}

	/**
	 * Shows the keyboard chosen in onStartInput. closing() dismisses open key popups, and the keys
	 * are redrawn for the active subtype. The outer catch also covers a missing keyboardView or
	 * inputMethodManager.
	 */
	@Override
	public void onStartInputView(EditorInfo attribute, boolean restarting)
	{
		super.onStartInputView(attribute, restarting);
		Log.i("myKeyboardStarted","Start input view");
		themeKey = preferences.getInt("theme_key",0);
		try{
		try
		{
			keyboardView.setKeyboard(currentKeyboard);
		}
		catch (Exception ex)
		{

		}

		keyboardView.closing();
		InputMethodSubtype subtype = inputMethodManager.getCurrentInputMethodSubtype();
		keyboardView.redrawAllKeys(subtype);
		}catch(Exception ex){

		}
	}
	/**
	 * Outside fullscreen, the content inset is set to the visible inset, so the area reported as
	 * covered begins at the top of the visible input view.
	 */
	@Override
	public void onComputeInsets(Insets outInsets)
	{
		super.onComputeInsets(outInsets);
		if (!isFullscreenMode())
		{
			outInsets.contentTopInsets = outInsets.visibleTopInsets;
		}
	}
	/**
	 * Ignored unless showCompletions is set. A null array clears the bar through
	 * showSuggestions(null), and null entries are skipped, so the list can be shorter than the
	 * array.
	 */
	@Override
	public void onDisplayCompletions(CompletionInfo[] completions)
	{
		if (showCompletions)
		{
			this.completions = completions;
			if (completions == null)
			{
				showSuggestions(null, false, false);
				return;
			}

			List<String> stringList = new ArrayList<String>();
			for (CompletionInfo ci : completions)
			{
				if (ci != null) stringList.add(ci.getText().toString());
			}
			showSuggestions(stringList, true, true);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			// A back press is consumed only if the keyboard view reports that handleBack dealt
			// with it; repeats go to the framework.
			case KeyEvent.KEYCODE_BACK:
				if (event.getRepeatCount() == 0 && keyboardView != null)
				{
					if (keyboardView.handleBack())
					{
						return true;
					}
				}
				break;
			case KeyEvent.KEYCODE_DEL:
				// A hardware delete while composing goes through onKey, so it shrinks the buffer
				// instead of reaching the editor directly.
				if (composing.length() > 0)
				{
					onKey(Keyboard.KEYCODE_DELETE, null);
					return true;
				}
				break;
			// Returning false without calling super leaves enter unhandled, so the event goes on
			// to the application.
			case KeyEvent.KEYCODE_ENTER:
				return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if (composingEnabled)
		{
			metaState = MetaKeyKeyListener.handleKeyUp(metaState, keyCode, event);
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Commits text such as a speech result. Any composing word is committed first, so the new text
	 * lands after it. The batch edit makes the editor apply both commits as one update.
	 */
	@Override
	public void onText(CharSequence text)
	{
		Log.i("tText",text+"");
		InputConnection ic = getCurrentInputConnection();
		if (ic == null) return;
		ic.beginBatchEdit();
		if (composing.length() > 0)
		{
			commitComposing(ic);
		}
		ic.commitText(text, 1);
		ic.endBatchEdit();
	}

	@Override
	public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
			int candidatesStart, int candidatesEnd)
	{
		super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
		// If the cursor no longer sits at the end of the composing region, the buffer is dropped
		// and composing is finished, leaving the text as it stands. For example, composing "hel"
		// at 10 to 13 and a tap at 5 gives newSelStart 5, which is not 13, so the state resets.
		if (composing.length() > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd))
		{
			composing.setLength(0);
			updateSuggestions();
			InputConnection ic = getCurrentInputConnection();
			if (ic != null)
			{
				ic.finishComposingText();
			}
		}
	}

	@Override
	public void onWindowHidden()
	{
		Log.i("keyboard hide","keyboard hide");
		setCandidatesViewShown(false);
		super.onWindowHidden();
	}

	@Override
	public void onWindowShown()
	{
		Log.i("keyboard hide","keyboard shown");
		setCandidatesViewShown(true);
		super.onWindowShown();
	}

	/**
	 * Previews are switched on for every press and then off again for shift, delete, mode change,
	 * -10000 (which onKey uses for the emoji popup), space (32) and enter (10).
	 */
	@Override
	public void onPress(int primaryCode)
	{

        keyboardView.setPreviewEnabled(true);

		if ( primaryCode == Keyboard.KEYCODE_SHIFT
			|| primaryCode == Keyboard.KEYCODE_DELETE
			|| primaryCode == Keyboard.KEYCODE_MODE_CHANGE
			|| primaryCode == -10000
			|| primaryCode == 32
			|| primaryCode == 10
			)
		{
            keyboardView.setPreviewEnabled(false);

			previewDisabled = true;

		}
		else
		{
			previewDisabled = false;
		}
	}

	@Override
	public void onRelease(int primaryCode) {

	}

	/**
	 * Handles every key from the view: separators commit the composing word and emit themselves,
	 * known negative and launcher codes switch layouts or run actions, and anything else joins the
	 * composing buffer. After that, caps and layout are adjusted, and a click sound may play.
	 */
	@Override
	public void onKey(int primaryCode, int[] keyCodes)
	{
		if (isWordSeparator(primaryCode))
		{
			if (composing.length() > 0)
			{
				commitComposing(getCurrentInputConnection());
			}
			// A space also empties the suggestion list, so a following commitCandidate has nothing
			// stale to index.
			if (primaryCode == ' ')
			{
				if (suggestions != null)
				{
					clearSuggestions();
				}
			}
			// Enter and digits go out as key events; other separators are committed as text.
			if (primaryCode == 10)
			{
				sendKey(KeyEvent.KEYCODE_ENTER);
			}
			else if (primaryCode >= '0' && primaryCode <= '9')
			{
				// Digits are sent as key events instead of committed text
				sendKey(KeyEvent.KEYCODE_0 + primaryCode - '0');
			}
			else
			{
				getCurrentInputConnection().commitText(String.valueOf((char) primaryCode), 1);
			}
		}
		else
		{
			switch (primaryCode) {

				case Keyboard.KEYCODE_DELETE:
					handleDelete();
					break;
				case Keyboard.KEYCODE_SHIFT:
					toggleCapsLock();
					break;
				case Keyboard.KEYCODE_CANCEL:
					hideKeyboard();
					return;
				case -100:
					break;

				case Keyboard.KEYCODE_MODE_CHANGE:
					if (keyboardView != null) {
						try {
							keyboardView.setKeyboard(symbolsKeyboard);
						} catch (Exception ex) {

						}
					}
					break;
				case 9999:
					// A service has no activity task, so FLAG_ACTIVITY_NEW_TASK is needed to start
					// the activity; codes 9999 and 9998 both open the same screen.
					Intent intent = new Intent(getApplicationContext(),MainFragmentPagerActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					break;
				case 9998:
					Intent intent2 = new Intent(getApplicationContext(),MainFragmentPagerActivity.class);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent2);
					break;
				case -10000:
					showEmojiPopup();
					break;
				case -12:
					try
					{
						keyboardView.setKeyboard(symbolsShiftKeyboard);
					}
					catch (Exception ex)
					{
					}
					break;

				case -13:
					try
					{
						keyboardView.setKeyboard(symbolsKeyboard);
					}
					catch (Exception ex)
					{
					}
					break;
				case -14:
					try
					{
						keyboardView.setKeyboard(capsKeyboard);
					}
					catch (Exception ex)
					{
					}
					// The ABC keys return to caps with state 1, so the next letter drops back to
					// lower case.
					keyboardState = 1;
					break;
				case -15:
					try
					{
						keyboardView.setKeyboard(capsKeyboard);
					}
					catch (Exception ex)
					{
					}
					keyboardState = 1;
					break;

				default:

					// Uppercasing depends on the view's shift state, not on which layout is shown.
					if (isInputViewShown())
					{
						if (keyboardView.isShifted())
						{
							primaryCode = Character.toUpperCase(primaryCode);
						}
					}
					// Either way the character joins the composing buffer; only a letter typed
					// while composing is enabled triggers a suggestion lookup.
					if (Character.isLetter(primaryCode) && composingEnabled)
					{
						composing.append((char) primaryCode);
						getCurrentInputConnection().setComposingText(composing, 1);
						updateSuggestions();
					}
					else
					{
						composing.append((char) primaryCode);
						getCurrentInputConnection().setComposingText(composing, 1);
					}
					break;
			}
		}

		// Shift, delete, space, mode change, cancel, emoji, the symbol switches, the ABC keys
		// (-14, -15), -100 and the two launcher codes keep the current layout. Enter goes back to
		// the caps layout. Every other key passes through resetToSmallKeyboard, which drops caps
		// only when keyboardState is 0 or 1.
		if (primaryCode != 32 && primaryCode != 9998 &&
				primaryCode != -10000 &&
				primaryCode != 9999 &&
				primaryCode != Keyboard.KEYCODE_MODE_CHANGE && primaryCode != -100 && primaryCode != Keyboard.KEYCODE_CANCEL && primaryCode != Keyboard.KEYCODE_SHIFT && primaryCode != Keyboard.KEYCODE_DELETE && primaryCode != -12 && primaryCode != -13
				&& primaryCode != -14 && primaryCode != -15) {
			if (primaryCode == 10) {
				try {
					keyboardView.setKeyboard(capsKeyboard);
				} catch (Exception ex) {

				}
			} else {
				resetToSmallKeyboard();
			}
		}

		// Sounds play only when a click sound is set. A sound resource of 0 falls back to the
		// default sound, delete plays the tick, and other keys play the chosen sound; keys that
		// reach the default case also play the system keypress effect.
		String clickId = keyboardPreferences.getClickSound();
		if (!clickId.equals("")){
			int soundFile = keyboardPreferences.getSoundResource();
			if (soundFile == 0)
				soundFile = R.raw.default_sound;
			AudioManager am;
			am = (AudioManager) this.getSystemService(AUDIO_SERVICE);
			if (am != null) {
				switch (primaryCode) {
					case Keyboard.KEYCODE_DELETE:
						playTick();
						Log.i("ccc", "deleteclicked");
						break;
					case ' ':
						playSound(soundFile);
						Log.i("ccc", "spacebarclicked");
						break;
					case 10:
						Log.i("ccc", "returnclicked");
						playSound(soundFile);
						break;
					case Keyboard.KEYCODE_DONE:
						playSound(soundFile);
						break;
					default:
						am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
						Log.i("ccc", "standardclicked");
						playSound(soundFile);
				}
			}
		}
	}

	/**
	 * Clears suggestions and composing state, points currentKeyboard back at caps, closes key
	 * popups, and releases the cursor and database opened for a composing field.
	 */
	@Override
	public void onFinishInput()
	{
		super.onFinishInput();
		clearSuggestions();
		composing.setLength(0);
		updateSuggestions();
		setCandidatesViewShown(false);
		currentKeyboard = capsKeyboard;
		if (keyboardView != null)
		{
			keyboardView.closing();
		}
		if (wordDatabase != null)
		{
			if (wordDatabase.cursor != null) wordDatabase.cursor.close();
			if (wordDatabase.sqlite != null) wordDatabase.sqlite.close();
		}
	}
	@Override
	public void swipeDown()
	{
		hideKeyboard();
	}

	@Override
	public void swipeLeft()
	{
		handleDelete();
	}

	@Override
	public void swipeRight()
	{
		// Only editor completions can be committed by swipe; database suggestions are not.
		if (showCompletions)
		{
			commitFirstCandidate();
		}
	}

	@Override
	public void swipeUp()
	{
	}

	/**
	 * Removes one character from the composing word, or sends a real delete when there is none.
	 * For example, "ab" becomes "a" and stays composing; "a" empties the buffer and commitText("",
	 * 0) replaces the composing region with nothing; an empty buffer sends KEYCODE_DEL.
	 */
	public final void handleDelete()
	{
		final int length = composing.length();
		Log.i("mcomposingLength", "outside" + length);
		// With nothing composed, the root, main view, setting bar and theme button are made
		// visible again before the delete is sent.
		if (length == 0) {
			rootLayout.setVisibility(View.VISIBLE);
			mainView.setVisibility(View.VISIBLE);
			settingBar.setVisibility(View.VISIBLE);
			themesButton.setVisibility(View.VISIBLE);
		}
		if (length > 1)
		{
			composing.delete(length - 1, length);
			getCurrentInputConnection().setComposingText(composing, 1);
			updateSuggestions();
			Log.i("mcomposingLength", "greater than 1 : "+length);
		}
		else if (length > 0)
		{
			composing.setLength(0);
			getCurrentInputConnection().commitText("", 0);
			updateSuggestions();
			Log.i("mcomposingLength", "greater than 0 : "+length);
		}
		else
		{
			sendKey(KeyEvent.KEYCODE_DEL);
		}

	}

	/**
	 * Sends a down and then an up event, so the editor sees one full key press.
	 */
	public final void sendKey(int keyCode)
	{
		getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/**
	 * Starts a lookup only when composing is enabled, editor completions are not in use and
	 * suggestions are turned on in the preferences. An empty buffer clears the bar instead.
	 */
	public final void updateSuggestions()
	{

		if (!showCompletions && composingEnabled && keyboardPreferences.isSuggestionEnabled())
		{
			if (composing.length() > 0)
			{
				SuggestionTask task = new SuggestionTask();
				// The typed word is listed first until the lookup result replaces the whole list
				// in onPostExecute.
				suggestions = new ArrayList<String>();
				suggestions.add(composing.toString());

				// The two letter layouts search with "english"; any other keyboard passes the
				// other language name.
				if(currentKeyboard == smallKeyboard || currentKeyboard == capsKeyboard)
				    task.language = "english";
				else
                    task.language = "farsi";

                // A String[] passed to the Object... parameter becomes the varargs array itself,
                // which is why doInBackground can cast its argument back to String[].
                task.execute(new String[]{composing.toString()});
            }
			else
			{
				showSuggestions(null, false, false);
			}

		}
	}
	/**
	 * A non-null list replaces the theme buttons with one centered white TextView per word; null
	 * schedules ResetViewsTask after 500 ms. The two boolean arguments are not read here.
	 */
	public void showSuggestions(List<String> suggest, boolean typedWordValid, boolean haveMinimalSuggestions)
	{
		if (suggest != null) {
			themeButtons.setVisibility(View.GONE);
			suggestionsLayout.removeAllViews();
			TextView[] textView = new TextView[suggest.size()];
			for (suggestionIndex = 0; suggestionIndex < suggest.size(); suggestionIndex++) {
				textView[suggestionIndex] = new TextView(this);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
				layoutParams.setMargins(40, 0, 40, 0);
				layoutParams.gravity = Gravity.CENTER;
				textView[suggestionIndex].setLayoutParams(layoutParams);
				textView[suggestionIndex].setGravity(Gravity.CENTER);
				// Converts the dimension from pixels to a whole sp value for setTextSize; for
				// example, 30 px at density 2.0 gives 15.
				int textSizeSp = (int) (getResources().getDimension(R.dimen._15sdp) / getResources().getDisplayMetrics().density);
				textView[suggestionIndex].setTextColor(Color.parseColor("#FFFFFF"));
				textView[suggestionIndex].setTextSize(textSizeSp);
				textView[suggestionIndex].setText(suggest.get(suggestionIndex));
				// Each view's id is its position in suggest, and every view gets a listener
				// holding the same list and array.
				textView[suggestionIndex].setId(suggestionIndex);
				suggestionsLayout.addView(textView[suggestionIndex]);
				Log.i("suggestionSize", "size : "+suggest.size());
				textView[suggestionIndex].setOnClickListener(new SuggestionClickListener(this, suggest, textView));

			}
		}else{
			handler = new Handler();
			handler.postDelayed(resetViewsTask = new ResetViewsTask(this),500);

		}

	}

	// Theme mode 1 tints the icons white, any other mode tints them black
	public	void	setThemeIcons(int themeMode){


		if(themeMode == 1){
			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_ic_space_bar_white_24dp)
					.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_themeicon)
					.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_mysettings)
					.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.emoji)
					.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_ic_next_circle_filled_45dp)
					.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_ic_backspace_24dp)
					.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_ic_check_circle_45dp)
					.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_ic_search_45dp)
					.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_ic_keyboard_capslock_24dp)
					.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY));



		} else {
			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_ic_space_bar_white_24dp)
					.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_themeicon)
					.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_mysettings)
					.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.emoji)
					.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_ic_next_circle_filled_45dp)
					.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_ic_backspace_24dp)
					.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_ic_check_circle_45dp)
					.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_ic_search_45dp)
					.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY));

			getApplicationContext().getResources().getDrawable(R.drawable.ptkb_ic_keyboard_capslock_24dp)
					.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY));


		}
	}

	/**
	 * Empties the list in place, so code holding it sees it empty; a null list is left alone.
	 */
	public void clearSuggestions()
	{
		if (suggestions != null)
		{
			suggestions.clear();
		}
	}
	/**
	 * Hides the blinking speech label when speech ends, fails or returns results; results commit
	 * the first hypothesis through onText.
	 */
	protected class SpeechResultListener implements RecognitionListener{

		@Override
		public void onReadyForSpeech(Bundle params) {

		}

		@Override
		public void onBeginningOfSpeech() {

		}

		@Override
		public void onRmsChanged(float rmsdB) {

		}

		@Override
		public void onBufferReceived(byte[] buffer) {

		}

		@Override
		public void onEndOfSpeech() {
			speechText.clearAnimation();
			speechText.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onError(int error) {
			speechText.setVisibility(View.INVISIBLE);
			speechText.clearAnimation();
		}

		@Override
		public void onResults(Bundle results) {
			speechText.setVisibility(View.INVISIBLE);
			speechText.clearAnimation();
			ArrayList<String> speechResults = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
			onText(speechResults.get(0));
		}

		@Override
		public void onPartialResults(Bundle partialResults) {

		}

		@Override
		public void onEvent(int eventType, Bundle params) {

		}
	}

	/**
	 * Cycles the letter layouts. From lower case, shift shows caps with state 1; a second shift on
	 * caps moves state 1 to 2 and keeps caps; a third, with state 2, returns to lower case and
	 * state 0. Other layouts and a missing view are left alone.
	 */
	public void toggleCapsLock()
	{
        if(keyboardView == null)
            return;
		Keyboard shownKeyboard = keyboardView.getKeyboard();

		if (shownKeyboard == smallKeyboard)
		{
			keyboardState = 1;

			if (keyboardState == 2)
			{
				keyboardState = 0;
			}
			else
			{
				try
				{
					keyboardView.setKeyboard(capsKeyboard);
				}
				catch (Exception ex)
				{
				}
			}
		}
		else if (shownKeyboard == capsKeyboard)
		{
			if (keyboardState == 1)
			{
				keyboardState = 2;
			}
			else
			{
				try
				{
					keyboardView.setKeyboard(smallKeyboard);
				}
				catch (Exception ex)
				{
				}
				keyboardState = 0;
			}
		}
	}
	public EmojiPopup emojiPopup = null;

	/**
	 * Inflates the emoji layout into a popup that is full width and as tall as the keyboard view,
	 * and shows it at the bottom of the keyboard's root view. The layout listener is attached
	 * before showing, and the three callbacks are set after.
	 */
	public void showEmojiPopup() {
		LayoutInflater layoutInflater= (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		if (layoutInflater!=null) {
			View anchorView =layoutInflater.inflate(R.layout.emoji_listview_layout, null);
			emojiPopup = new EmojiPopup(anchorView, this, themeKey);
			emojiPopup.anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new EmojiLayoutListener(emojiPopup));
			emojiPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
			emojiPopup.setHeight(keyboardView.getHeight());
			emojiPopup.showAtLocation(keyboardView.getRootView(), Gravity.BOTTOM, 0, 0);
			emojiPopup.popupListener = new NoOpPopupListener(this);
			emojiPopup.emojiListener = new EmojiCommitListener(this);
			emojiPopup.callBack = new BackspaceClickListener(this);
		}
	}

	/**
	 * Rechecks the click-sound preference, plays the resource, and releases the player once
	 * playback completes.
	 */
	public void playSound(int soundResId){

		String clickId = keyboardPreferences.getClickSound();
		if (!clickId.equals("")){
			MediaPlayer mp;

			mp = MediaPlayer.create(PhotoSoftKeyboard.this, soundResId);
			mp.setOnCompletionListener(MediaPlayer::release);
			mp.start();
		}

	}
	/**
	 * Plays the tick without checking the preference; onKey calls it only inside its own
	 * preference check.
	 */
	public void playTick(){
		MediaPlayer mp;
		mp = MediaPlayer.create(PhotoSoftKeyboard.this, R.raw.tick);
		mp.setOnCompletionListener(MediaPlayer::release);
		mp.start();
	}

	/**
	 * The code is narrowed to a char and looked up as a one-character substring of the separator
	 * string.
	 */
	public boolean isWordSeparator(int code)
	{
		return wordSeparators.contains(String.valueOf((char) code));
	}

	public void commitFirstCandidate()
	{
		commitCandidate(0);
	}
	/**
	 * Destroys any earlier recognizer so only one listens at a time, then asks for free-form US
	 * English with up to three results; the label blinks until SpeechResultListener hides it.
	 */
	public void startSpeech() {
		speechText.setVisibility(View.VISIBLE);
		speechText.startAnimation(blinkAnimation);
		if (speechRecognizer != null) speechRecognizer.destroy();
		speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getApplication());
		speechRecognizer.setRecognitionListener(new SpeechResultListener());
		speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
		speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak");
		speechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
		speechRecognizer.startListening(speechIntent);
	}
	/**
	 * With editor completions in use, a valid index commits that completion. Otherwise, while
	 * composing, the buffer becomes the chosen suggestion plus a space and is committed; for
	 * example, suggestions ["hel", "hello"] with index 1 commit "hello ".
	 */
	public void commitCandidate(int index)
	{
		if (showCompletions && completions != null && index >= 0 && index < completions.length)
		{
			CompletionInfo ci = completions[index];
			getCurrentInputConnection().commitCompletion(ci);

			return;
		}
		if (composing.length() > 0)
		{
			composing.setLength(index);
			final String word = suggestions.get(index) + " ";
			composing = new StringBuilder(word);
			commitComposing(getCurrentInputConnection());

		}
	}

	/**
	 * Commits the buffer with the cursor placed after it, then empties it and refreshes
	 * suggestions; an empty buffer commits nothing.
	 */
	public final void commitComposing(InputConnection ic)
	{
		final int length = composing.length();
		if (length > 0)
		{
			ic.commitText(composing, 1);
			composing.setLength(0);
			updateSuggestions();
		}
	}
	/**
	 * Commits the composing word first so typed text stays in the editor, then hides the window,
	 * cancels any pending view reset and closes key popups.
	 */
	public final void hideKeyboard()
	{
		commitComposing(getCurrentInputConnection());
		requestHideSelf(0);
		if (handler != null)
		{
			handler.removeCallbacks(resetViewsTask);
		}
		keyboardView.closing();
	}

	/**
	 * Affects only the letter layouts. States 0 and 1 return to lower case, so one shift
	 * capitalizes a single letter, while state 2 keeps caps.
	 */
	public void resetToSmallKeyboard()
	{
		Keyboard currentKeyboard = keyboardView.getKeyboard();
		if (currentKeyboard == capsKeyboard || currentKeyboard == smallKeyboard)
		{
			if (keyboardState == 1 || keyboardState == 0)
			{
				try
				{
					keyboardView.setKeyboard(smallKeyboard);
				}
				catch (Exception ex)
				{
				}

				keyboardState = 0;
			}
		}
	}

	@Override
	public void hideWindow() {
		Log.i("hidden","hide");
		// Clears caps state so a held caps lock does not carry over to the next time the keyboard
		// shows.
		keyboardState = 0;
		super.hideWindow();
	}

	/**
	 * One-shot lookup: updateSuggestions sets language and calls execute, the query runs in
	 * doInBackground, and onPostExecute renders the result on the main thread.
	 */
	private class SuggestionTask extends AsyncTask
	{
		public String language;

		@SuppressWarnings("unchecked")
		@Override
		public Object doInBackground(Object... objects)
		{
			String word = ((String[]) objects)[0];
			// Runs off the main thread, so the result goes only to onPostExecute; the outer
			// suggestions list, seeded by updateSuggestions with the typed word, stays untouched.
			ArrayList<String> suggestions = wordDatabase.getSuggestions(word, language);
			return suggestions;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onPostExecute(Object o)
		{
			// Replaces the outer suggestions field with the lookup result, so later taps and
			// commitCandidate index the database words.
			List<String> suggestions = PhotoSoftKeyboard.this.suggestions = (ArrayList<String>) o;
			Log.i("myListData","listSize : "+suggestions.size());
			showSuggestions(suggestions, true, true);
		}
	}
}
