/*
 * A link-styled span for a #tag. On a tap it reads the tag from the text between its own start and
 * end and starts HashTagActivity with it.
 */
package taldevel.in.instabite.Constant.editTextHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import taldevel.in.instabite.HashTagActivity;

/**
 * A #tag in a post's text: drawn as a link, a tap opens HashTagActivity with the tag, without its
 * '#', as "hashTag".
 */
public class HashTagSpan extends ClickableSpan {

    Context context;

    public HashTagSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // The context starts the activity with no new-task flag; HashTagSpanD adds one.
        context.startActivity(tagIntent(widget));
    }

    Intent tagIntent(View widget) {
        Spanned text = (Spanned) ((TextView) widget).getText();
        // The +1 skips the '#': a span over "#food" at 10..15 gives characters 11..15, "food". The
        // widget must be a TextView whose text is Spanned.
        String hashTag = text.subSequence(text.getSpanStart(this) + 1, text.getSpanEnd(this)).toString();
        Intent intent = new Intent(context, HashTagActivity.class);
        intent.putExtra("hashTag", hashTag);
        return intent;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#3624ef"));
        ds.setUnderlineText(false);
    }
}
