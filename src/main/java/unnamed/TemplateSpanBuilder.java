package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Map;

/**
 * Fills a text template: each placeholder of the replacements map is replaced by the value of the
 * item field it names (an absent field gives an empty text). The filled values get the given
 * style, when there is one.
 */
public class TemplateSpanBuilder {

    private final String template;
    private final CommentItem item;
    private final Map<String, String> replacements;
    private final CharacterStyle valueStyle;

    public TemplateSpanBuilder(Context context, String template, CommentItem item, Map<String, String> replacements, CharacterStyle valueStyle) {
        this.template = template;
        this.item = item;
        this.replacements = replacements;
        this.valueStyle = valueStyle;
    }

    public Spannable build() {
        SpannableStringBuilder text = new SpannableStringBuilder(template != null ? template : "");
        for (Map.Entry<String, String> replacement : replacements.entrySet()) {
            String value = JsonUtils.getString(replacement.getValue(), item, "");
            for (int start = text.toString().indexOf(replacement.getKey()); start >= 0;
                    start = text.toString().indexOf(replacement.getKey(), start + value.length())) {
                text.replace(start, start + replacement.getKey().length(), value);
                if (valueStyle != null) {
                    text.setSpan(CharacterStyle.wrap(valueStyle), start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return text;
    }
}
