// Stands in for AwesomeValidation (not served by any registry): checks EditTexts against patterns and colours the failing ones.
package com.basgeekball.awesomevalidation;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private final ValidationStyle style;
    private final List<Rule> rules = new ArrayList<>();
    private final Map<EditText, ColorStateList> originalColors = new HashMap<>();
    private int color = Color.RED;

    public AwesomeValidation(ValidationStyle style) {
        this.style = style;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void addValidation(EditText editText, String regex, String errorMessage) {
        addValidation(editText, Pattern.compile(regex), errorMessage);
    }

    public void addValidation(EditText editText, Pattern pattern, String errorMessage) {
        rules.add(new Rule(editText, pattern, errorMessage));
        if (!originalColors.containsKey(editText)) originalColors.put(editText, editText.getTextColors());
    }

    /**
     * Each field's whole text must match every one of its patterns. With COLORATION a failing field's
     * text takes the colour and shows its first failed rule's message; a passing field gets its colour back.
     */
    public boolean validate() {
        Map<EditText, String> failures = new HashMap<>();
        for (Rule rule : rules) {
            if (failures.containsKey(rule.editText)) continue;
            if (!rule.pattern.matcher(rule.editText.getText().toString()).matches()) {
                failures.put(rule.editText, rule.errorMessage);
            }
        }
        if (style == ValidationStyle.COLORATION) {
            for (Map.Entry<EditText, ColorStateList> field : originalColors.entrySet()) {
                EditText editText = field.getKey();
                String error = failures.get(editText);
                if (error != null) {
                    editText.setTextColor(color);
                    editText.setError(error);
                } else {
                    editText.setTextColor(field.getValue());
                    editText.setError(null);
                }
            }
        }
        return failures.isEmpty();
    }

    private static final class Rule {
        final EditText editText;
        final Pattern pattern;
        final String errorMessage;

        Rule(EditText editText, Pattern pattern, String errorMessage) {
            this.editText = editText;
            this.pattern = pattern;
            this.errorMessage = errorMessage;
        }
    }
}
