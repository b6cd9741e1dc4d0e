package taldevel.in.instabite.Constant.editTextHelper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * The #tag span of the lists built with the application context: the same tap, in a new task.
 */
public class HashTagSpanD extends HashTagSpan {

    public HashTagSpanD(Context context) {
        super(context);
    }

    @Override
    public void onClick(View widget) {
        Intent intent = tagIntent(widget);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
