/*
 * Serves as the profile screen by inflating fragment_profile and returning the view as inflated,
 * with no fields filled and no views bound in this class.
 */
package taldevel.in.instabite.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import taldevel.in.instabite.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Profile_Fragment extends Fragment {
    TextView name, bio, post, follower, following, level;
    String namee;
    ImageView edit;
    String userId;
    RecyclerView profile;
    /**
     * Because size is static, it is one value shared by every Profile_Fragment instance and
     * reachable from other classes.
     */
    public static String size;
    /**
     * Each instance starts with its own empty list.
     */
    ArrayList<Integer> like = new ArrayList<>();
    CircleImageView profileImage;
    String sprofileimage;
    ProgressDialog progressDialog;
    String key;
    ContentLoadingProgressBar pone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        return view;
    }
}
