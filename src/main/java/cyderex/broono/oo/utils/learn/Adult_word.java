package cyderex.broono.oo.utils.learn;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * One word of the word book, parsed from its JSON row. Each value is kept as its JSON text, so a
 * string keeps its quotes (the callers drop the first and last character); an absent value is
 * null and an absent list is empty. The phonetic, which its caller shows as it is, is kept as
 * plain text.
 */
public class Adult_word {
    private String word;
    private String phonetic;
    private String level;
    private List<Adult_partofspeech> adultPartoSpeechs = new ArrayList<Adult_partofspeech>();

    public Adult_word(String json) {
        // Throws if the text is not valid JSON or is not a JSON object.
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        word = jsonText(o, "word");
        // getAsString drops the quotes, unlike jsonText, so the phonetic is plain text.
        phonetic = o.has("phonetic") ? o.get("phonetic").getAsString() : null;
        level = jsonText(o, "level");
        // 词性列表
        if (o.has("partofspeech")) {
            for (JsonElement e : o.getAsJsonArray("partofspeech")) {
                adultPartoSpeechs.add(new Adult_partofspeech(e.getAsJsonObject()));
            }
        }
    }

    // 取出键对应值的JSON文本，没有该键时为null
    static String jsonText(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // For {"word":"abandon"} this gives "\"abandon\"", and for 3 it gives "3". A JSON null
        // gives the text "null", not a Java null.
        return e == null ? null : e.toString();
    }

    public String getWord() {
        return word;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getLevel() {
        return level;
    }

    public List<Adult_partofspeech> getAdultPartoSpeechs() {
        return adultPartoSpeechs;
    }
}
