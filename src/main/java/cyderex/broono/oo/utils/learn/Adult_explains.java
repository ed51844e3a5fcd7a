package cyderex.broono.oo.utils.learn;

import com.google.gson.JsonObject;

/**
 * One explanation: an English example and its Chinese translation, the word marked with {}.
 */
public class Adult_explains {
    private String english;
    private String chinese;

    /**
     * Values are kept as JSON text, so strings keep their quotes. An absent key gives null.
     */
    Adult_explains(JsonObject o) {
        english = Adult_word.jsonText(o, "english");
        chinese = Adult_word.jsonText(o, "chinese");
    }

    public String getEnglish() {
        return english;
    }

    public String getChinese() {
        return chinese;
    }
}
