/*
 * Builds coloured and clickable text in two ways. An instance chains append calls into one
 * SpannableStringBuilder, each piece optionally coloured and, when coloured, optionally clickable,
 * and finish returns the result. The static getColorString overloads instead take finished text
 * plus a literal search string or a list of them. Each is escaped by handlingWildcards and
 * compiled as a regex, and every match gets a ForegroundColorSpan. When a listener is found, the
 * match also gets a ClickableSpan drawn in the same colour without underline. Clicks fire only
 * when the TextView has a movement method such as LinkMovementMethod.
 */
package com.lorvinix.basics.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextUtil {

    /**
     * The builder stays null until the first append, so finish returns null if append was never
     * called.
     */
    private SpannableStringBuilder builder = null;

    public RichTextUtil append(final String text) {
        return append(text, View.NO_ID,null);
    }

    public RichTextUtil append(final String text, final int color) {
        return append(text, color,null);
    }


    /**
     * 追加文字，可设置颜色和点击事件
     *
     * @param text     需要追加的文字
     * @param color    文字颜色
     * @param listener 点击事件监听
     */
    public RichTextUtil append(final String text, final int color, final View.OnClickListener listener) {
        // TextUtils.isEmpty is true for null and for a zero-length builder, so an existing but
        // empty builder is swapped for a new one. Nothing is lost, since it held no text.
        if (TextUtils.isEmpty(builder)) {
            builder = new SpannableStringBuilder();
        }

        // Null or empty text appends nothing and returns this, so the chain goes on. The builder
        // has still been created at this point.
        if (TextUtils.isEmpty(text)) {
            return this;
        }
        // View.NO_ID is -1, which as an ARGB int is opaque white. A colour of -1 is therefore also
        // appended as plain text without spans.
        if (color == View.NO_ID) {
            builder.append(text);
            return this;
        }
        SpannableString mResultSpanable = new SpannableString(text);
        mResultSpanable.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The ClickableSpan is added only to coloured text. A listener passed together with
        // View.NO_ID never gets here, because of the plain-text return above.
        if (listener != null) {
            mResultSpanable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Without this override, ClickableSpan would draw the link colour with an
                    // underline. Here the chosen colour is kept and the underline removed.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(mResultSpanable);
        return this;
    }

    public SpannableStringBuilder finish() {
        return builder;
    }

    //----------------------------------静态调用----------------------------------------

    //文字变色
    public static CharSequence getColorString(String originText, String regular, final int color) {
        return getColorString(originText, regular, color, null);
    }

    /**
     * 所有匹配的文字共用同一个点击事件
     *
     * @param originText      原生文字
     * @param regular 正则
     * @param color   需要变色
     */
    public static CharSequence getColorString(String originText, String regular, final int color, final View.OnClickListener listener) {
        CharSequence text;


        // Any exception thrown while escaping, compiling or spanning is printed, and the method
        // falls back to returning originText without spans.
        try {
            // regular is matched as literal text: every regex metacharacter is escaped, so "a.b"
            // matches only "a.b".
            regular = handlingWildcards(regular);
            SpannableString spannableString = new SpannableString(originText);
            Pattern pattern = Pattern.compile(regular);
            Matcher matcher = pattern.matcher(spannableString);
            // Matches do not overlap, because find resumes after the previous match. Searching
            // "aa" in "aaa" colours only the first two characters.
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                spannableString.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (listener != null) {
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            listener.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(color);
                            ds.setUnderlineText(false);
                        }
                    }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            text = spannableString;
        } catch (Exception e) {
            e.printStackTrace();
            text = originText;
        }
        return text;
    }

    /**
     * Receives the index of the list entry whose match was clicked, next to the clicked view.
     */
    public interface ClickableSpanListener {
        void onClick(View v, int position);
    }


    /**
     * 正则表达式中有些字符(“$”，“*”，“(” ... ) 是特殊字符也是保留字符，直接使用会报错，做特殊编码处理
     *
     * @param str str
     * @return String
     */
    private static String handlingWildcards(String str) {
        // Example: "(a*)" becomes "\(a\*\)". Backslash, dot, braces, ^, +, ? and | are escaped
        // the same way.
        StringBuilder replaceBuffer = new StringBuilder();
        // The contains pre-check only skips rebuilding strings that hold no special character. The
        // loop below escapes each special character with one backslash.
        if (str.contains("$") || str.contains("*") || str.contains("(") || str.contains(")") || str.contains("[") || str.contains("]")
                || str.contains("\\") || str.contains(".") || str.contains("{") || str.contains("}") || str.contains("^") || str.contains("+") || str.contains("?") || str.contains("|")) {
            char[] ch = str.toCharArray();
            for (int i = 0; i < ch.length; i++) {
                char currentChar = ch[i];
                if (currentChar == '$' || currentChar == '*' || currentChar == '(' || currentChar == ')' || currentChar == '[' || currentChar == ']'
                        || currentChar == '\\' || currentChar == '.' || currentChar == '{' || currentChar == '}' || currentChar == '^' || currentChar == '+' || currentChar == '?' || currentChar == '|') {
                    replaceBuffer.append("\\");
                    replaceBuffer.append(currentChar);
                } else {
                    replaceBuffer.append(currentChar);
                }
            }
            str = replaceBuffer.toString();
        }
        return str;
    }


    /**
     * 获取 文字颜色不同  点击事件也可以不同
     *
     * @param fullText 原生本文
     * @param list     正则 列表
     * @param color    颜色 列表
     * @param map      点击事件
     * @return 包含变色 文字
     */

    public static SpannableStringBuilder getColorString(String fullText, List<String> list, final Map<String, Integer> color, Map<String, ClickableSpanListener> map) {
        // Entries are matched in list order on the same builder. Where matches of two entries
        // overlap, both sets of spans remain on the shared characters.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText);
        for (int i = 0; i < list.size(); i++) {
            // position is the entry's list index. It is captured as final so the click callback
            // can report it.
            final int position = i;
            final String text = list.get(i);
            String regular = handlingWildcards(list.get(i));
            Pattern pattern = Pattern.compile(regular);
            Matcher matcher = pattern.matcher(spannableStringBuilder);
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                // color.get(text) is unboxed to int, so every list entry needs a colour in the map
                // under its raw text. Unlike the single-string overload, exceptions here are not
                // caught.
                ForegroundColorSpan span = new ForegroundColorSpan(color.get(text));
                spannableStringBuilder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (map != null) {
                    // The listener map is keyed by the raw entry, as colours are.
                    ClickableSpanListener listener = map.get(text);
                    if (listener != null) {
                        spannableStringBuilder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                listener.onClick(widget, position);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(color.get(text));
                                ds.setUnderlineText(false);
                            }
                        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        return spannableStringBuilder;
    }

    //只执行一个 line：包含所有 需要变色 字符串
    public static CharSequence getColorString(String originText, List<String> regular, final int color, Map<String, View.OnClickListener> map) {
        // One colour serves all entries, while each entry may have its own click listener, looked
        // up by its raw text. Exceptions are not caught, so they reach the caller.
        SpannableString spannableString = new SpannableString(originText);
        for (int i = 0; i < regular.size(); i++) {
            final String text = regular.get(i);
            //特殊符号匹配出错
            String reg = handlingWildcards(text);
            Pattern pattern = Pattern.compile(reg);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                spannableString.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                if (map != null) {
                    View.OnClickListener listener = map.get(text);
                    if (listener != null) {
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                listener.onClick(widget);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(color);
                                ds.setUnderlineText(false);
                            }
                        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return spannableString;
    }


}
