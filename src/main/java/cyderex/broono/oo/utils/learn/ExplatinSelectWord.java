package cyderex.broono.oo.utils.learn;

/**
 * Colours the word an explanation marks with {} for Html.fromHtml.
 */
public class ExplatinSelectWord {
    // {abandoned} -> <font color='#E8541E'>abandoned</font>，其余文字不变
    public String explatinChangeColor(String explatin) {
        // Only innermost brace pairs are coloured. Nested or unmatched braces stay as text.
        return explatin.replaceAll("\\{([^{}]*)\\}", "<font color='#E8541E'>$1</font>");
    }
}
