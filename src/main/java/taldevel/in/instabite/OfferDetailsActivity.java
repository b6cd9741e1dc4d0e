/*
 * Shows one offer as sixteen "label: value" lines. For each index i it reads the intent extra
 * named EXTRAS[i], puts LABELS[i] in front of it and writes the result into the TextView VIEWS[i].
 * The three arrays are parallel, so they must keep the same length and the same order.
 */
package taldevel.in.instabite;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * One offer from the 16 extras AdapterForOrderOffer puts, each shown as "label: value"; the code
 * and the store's link stand out.
 */
public class OfferDetailsActivity extends AppCompatActivity {
    /**
     * These are the intent keys, matched by position with LABELS and VIEWS. A new offer field
     * needs an entry at the same index in all three arrays.
     */
    static final String[] EXTRAS = {"title", "store", "offer_text", "description", "code", "url", "smartLink",
            "categories", "type", "offer", "offer_value", "featured", "status", "start_date", "end_date", "lmd_id"};
    static final String[] LABELS = {"Offer", "Store", "Deal", "About", "Code", "Store link", "Short link",
            "Categories", "Type", "Kind", "Value", "Featured", "Status", "From", "Until", "Offer id"};
    static final int[] VIEWS = {R.id.title, R.id.store, R.id.offer_text, R.id.description, R.id.code, R.id.url,
            R.id.smart_link, R.id.categories, R.id.type, R.id.offer, R.id.offer_value, R.id.featured, R.id.status,
            R.id.start_date, R.id.end_date, R.id.lmd_id};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_details);
        // The loop bound comes from EXTRAS alone, so a shorter LABELS or VIEWS throws
        // ArrayIndexOutOfBoundsException. A missing extra reads as null, and string concatenation
        // prints it, giving "Code: null".
        for (int i = 0; i < EXTRAS.length; i++) {
            ((TextView) findViewById(VIEWS[i])).setText(LABELS[i] + ": " + getIntent().getStringExtra(EXTRAS[i]));
        }
    }
}
