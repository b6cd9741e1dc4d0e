/*
 * Shows one restaurant entry from static lists on Constant, picked by an index passed in the
 * "possition" extra. onCreate reads that index, then init binds the views, sets the font and fills
 * the text views and banner image. After that, onCreate wires six action areas. Each action first
 * tries to open an installed app by its package name, and only when that app is missing does it
 * open ZoomatoWebView with the URL at the same index from the list that matches the action.
 */
package taldevel.in.instabite;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldevel.in.instabite.Constant.Constant;

import com.bumptech.glide.Glide;

public class ZoomatoDetailActivity extends AppCompatActivity {
    ImageView image_big;
    LinearLayout zoom_website;
    LinearLayout zooato_table_booking;
    TextView zooato_name, zooato_address, zooato_food, zooato_delivery, textView5;
    LinearLayout event_btn;
    Typeface centuri_gothic;
    private Button online_book;
    LinearLayout zooato_image, zoom_menu;
    private TextView t1, t2, t3, t4, t5;
    /**
     * Index into every Constant list used here; Bundle.getInt gives 0 when the extra is missing
     * from a non-null bundle, and the value must be set before init runs because init indexes the
     * lists with it.
     */
    Integer possition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoomato_detail);

        // The index is read before init, which already uses it to fill the screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            possition = bundle.getInt("possition");
        }
        init();

        // Listeners are attached after init because init is where event_btn and the other views
        // are looked up.
        event_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackageManager man = getPackageManager();
                // getLaunchIntentForPackage returns null when that package is not installed; when
                // it is installed, the app opens at its own launch screen and the URL below is not
                // used.
                Intent in = man.getLaunchIntentForPackage("com.application.zomato");
                if (in != null) {
                    // Starts the other app's screen in a new task rather than on this activity's
                    // stack.
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);

                } else {
                    // Fallback: the event URL for this index is handed to the in-app web view
                    // under the "url" key; the other actions below follow the same pattern with
                    // their own lists.
                    String url = Constant.ZOOM_EVENT_URL.get(possition);
                    Intent i = new Intent(ZoomatoDetailActivity.this, ZoomatoWebView.class);
                    i.putExtra("url", url);
                    startActivity(i);

                }

            }
        });
        zoom_website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackageManager man = getPackageManager();
                Intent in = man.getLaunchIntentForPackage("com.application.zomato");
                if (in != null) {
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);

                } else {
                    String url = Constant.ZOOM_WEBSITE_URL.get(possition);
                    Intent i = new Intent(ZoomatoDetailActivity.this, ZoomatoWebView.class);
                    i.putExtra("url", url);
                    startActivity(i);
                }

            }
        });

        zooato_table_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A flag of "0" means no table booking and shows a dialog instead of opening
                // anything; every other value goes on to the app or the web view.
                if (Constant.ZOOM_TABLE_BOOKING.get(possition).equalsIgnoreCase("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ZoomatoDetailActivity.this);
                    // Not cancelable, so only the OK button closes the dialog.
                    builder.setCancelable(false);
                    builder.setTitle("Instabite");
                    builder.setMessage("Table Booking Not Available On this Outlet");
                    builder.setNegativeButton("OK ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    PackageManager man = getPackageManager();
                    // As with the other actions, an installed app takes priority over the booking
                    // URL.
                    Intent in = man.getLaunchIntentForPackage("com.application.zomato");
                    if (in != null) {
                        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(in);

                    } else {
                        // Prints the booking URL to standard output before opening it.
                        System.out.println("iiiiii=====>" + Constant.ZOOM_BOOK_URL.get(possition));
                        String url = Constant.ZOOM_BOOK_URL.get(possition);
                        Intent i = new Intent(ZoomatoDetailActivity.this, ZoomatoWebView.class);
                        i.putExtra("url", url);
                        startActivity(i);
                    }
                }
            }
        });
        zooato_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PackageManager man = getPackageManager();
                Intent in = man.getLaunchIntentForPackage("com.application.zomato");
                if (in != null) {
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);
                } else {
                    String url = Constant.ZOOM_PHPTO_URL.get(possition);
                    Intent i = new Intent(ZoomatoDetailActivity.this, ZoomatoWebView.class);
                    i.putExtra("url", url);
                    startActivity(i);
                }

            }
        });

        online_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackageManager man = getPackageManager();
                Intent in = man.getLaunchIntentForPackage("com.application.zomato");
                if (in != null) {
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);

                } else {
                    // Unlike the other actions, this one reads URL_MAIN rather than a ZOOM_ list,
                    // but with the same index.
                    String url = Constant.URL_MAIN.get(possition);
                    Intent i = new Intent(ZoomatoDetailActivity.this, ZoomatoWebView.class);
                    i.putExtra("url", url);
                    startActivity(i);
                }

            }
        });
        zoom_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackageManager man = getPackageManager();
                Intent in = man.getLaunchIntentForPackage("com.application.zomato");
                if (in != null) {
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);

                } else {
                    String url = Constant.ZOOM_MENU_URL.get(possition);
                    Intent i = new Intent(ZoomatoDetailActivity.this, ZoomatoWebView.class);
                    i.putExtra("url", url);
                    startActivity(i);
                }
            }
        });

    }

    public void init() {
        // The font is loaded from the app's assets on each init call and applied to the ten text
        // views and the button below.
        centuri_gothic = Typeface.createFromAsset(getAssets(), "fonts/Century Gothic.ttf");
        image_big = (ImageView) findViewById(R.id.image_big);
        zooato_table_booking = (LinearLayout) findViewById(R.id.zooato_table_booking);
        zooato_name = (TextView) findViewById(R.id.zooato_name);
        zooato_address = (TextView) findViewById(R.id.zooato_address);
        zooato_food = (TextView) findViewById(R.id.zooato_food);
        zooato_delivery = (TextView) findViewById(R.id.zooato_delivery);
        textView5 = (TextView) findViewById(R.id.textView5);
        online_book = (Button) findViewById(R.id.online_book);
        event_btn = (LinearLayout) findViewById(R.id.event_btn);
        zoom_website = (LinearLayout) findViewById(R.id.zoom_website);
        zooato_image = (LinearLayout) findViewById(R.id.zooato_image);
        zoom_menu = (LinearLayout) findViewById(R.id.zoom_menu);
        t1 = (TextView) findViewById(R.id.t1);
        t2 = (TextView) findViewById(R.id.t2);
        t3 = (TextView) findViewById(R.id.t3);
        t4 = (TextView) findViewById(R.id.t4);
        t5 = (TextView) findViewById(R.id.t5);

        zooato_name.setTypeface(centuri_gothic);
        zooato_address.setTypeface(centuri_gothic);
        zooato_food.setTypeface(centuri_gothic);
        zooato_delivery.setTypeface(centuri_gothic);
        textView5.setTypeface(centuri_gothic);
        online_book.setTypeface(centuri_gothic);
        t1.setTypeface(centuri_gothic);
        t2.setTypeface(centuri_gothic);
        t3.setTypeface(centuri_gothic);
        t4.setTypeface(centuri_gothic);
        t5.setTypeface(centuri_gothic);


        // The banner is loaded only when its URL is non-empty; Glide scales it to 865 by 400
        // pixels, and because it is given the application context, the load is not tied to this
        // activity's lifecycle.
        if (!Constant.ZOOM_BIG_IMAGE.get(possition).isEmpty()) {
            Glide.with(this.getApplicationContext()).load(Constant.ZOOM_BIG_IMAGE.get(possition))
                    .override(865, 400)
                    .into(image_big);
        }
        // Each list must hold an entry at possition, or get throws IndexOutOfBoundsException
        // during onCreate.
        zooato_name.setText(Constant.ZOOM_NAME.get(possition));
        zooato_address.setText(Constant.ZOOM_LOCATION.get(possition));
        zooato_food.setText(Constant.ZOOM_CONSINE.get(possition));
        // The rating string is shown as stored, without formatting.
        textView5.setText(Constant.ZOOM_AGGREGATE_RATIONG.get(possition));
        // Only "1", ignoring case, counts as online delivery; "0" or any other value shows the
        // not-available text.
        if (Constant.ZOOM_ONLINE_DELIVERY.get(possition).equalsIgnoreCase("1")) {
            zooato_delivery.setText("Online Delivery Available");
        } else {
            zooato_delivery.setText("Online Delivery Not Available");
        }
    }
}
