/*
 * Builds styled text by marking where a span opens and attaching it when the span is closed.
 * openSpan records the current length, and closeSpan takes the newest mark and covers the text
 * appended since then, so spans nest like brackets.
 */
package apps.arcapps.cleaner.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.ArrayDeque;
import java.util.Deque;

public class SpanBuilder
{

    private static final class SpanMark{

        final Object span;
        final int start;

        public SpanMark(int s,Object span){
            this.start=s;
            this.span=span;
        }

    }

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    private final Deque<SpanMark> spanStack = new ArrayDeque<>();


    public SpanBuilder appendText(String text){
        if(text!=null){
            builder.append(text);
        }
        return this;
    }


    public SpanBuilder closeSpan(){

        // This throws NoSuchElementException when no span is open.
        final SpanMark span = (SpanMark)spanStack.removeLast();
        // With INCLUSIVE_EXCLUSIVE, text later inserted at the span's start joins the span, but
        // text inserted at its end does not.
        builder.setSpan(span.span, span.start, builder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }


    public SpanBuilder appendText(CharSequence charSequence)
    {
        builder.append(charSequence);
        return this;
    }


    public SpanBuilder openSpan(Object span){

        spanStack.addLast(new SpanMark(builder.length(),span));
        return this;
    }


    /**
     * Closes any spans still open, innermost first, and returns the builder itself, so later
     * appends change text that was already returned.
     */
    public CharSequence build(){
        while (!spanStack.isEmpty()){
            closeSpan();
        }
        return builder;
    }
}
