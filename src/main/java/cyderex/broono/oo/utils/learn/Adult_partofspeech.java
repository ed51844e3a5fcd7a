/*
 * Parses one part-of-speech entry of a word's JSON into its label, its meaning and a list of
 * Adult_explains in array order.
 */
package cyderex.broono.oo.utils.learn;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One part of speech of a word: its label, its Chinese meaning and its explanations.
 */
public class Adult_partofspeech {
    private String partofspeech;
    private String description;
    private List<Adult_explains> explainsList = new ArrayList<Adult_explains>();

    Adult_partofspeech(JsonObject o) {
        // Both values are JSON text from Adult_word.jsonText, so strings keep their quotes and an
        // absent key gives null.
        partofspeech = Adult_word.jsonText(o, "partofspeech");
        description = Adult_word.jsonText(o, "description");
        // 例句列表
        if (o.has("explains")) {
            // Each element must be a JSON object; without the key, the list stays empty.
            for (JsonElement e : o.getAsJsonArray("explains")) {
                explainsList.add(new Adult_explains(e.getAsJsonObject()));
            }
        }
    }

    public String getPartofspeech() {
        return partofspeech;
    }

    public String getDescription() {
        return description;
    }

    public List<Adult_explains> getExplainsList() {
        return explainsList;
    }
}
