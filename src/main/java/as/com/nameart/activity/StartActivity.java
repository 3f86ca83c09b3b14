/*
 * Sets up what later screens depend on, then offers the canvas sizes and the other-apps list. Each
 * size button starts HomeActivity with its own index. The list fills when a POST to the app-list
 * server answers: the reply replaces the static adList's contents and the adapter is told to
 * redraw.
 */
package as.com.nameart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.Toast;

import as.com.nameart.AppController;
import as.com.nameart.R;
import as.com.nameart.adapter.AdvListAdapter;
import as.com.nameart.model.AdvList;
import as.com.nameart.util.Constatnts;
import as.com.nameart.util.SettingValue;
import as.com.nameart.util.UtilsFile;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Launcher: loads the settings and the ads, offers the nine canvas sizes that HomeActivity reads
 * from the "size" extra, and lists the other apps from the app-list server.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * Static, so it outlives this activity; each reply clears it first, so repeated launches add
     * no duplicates.
     */
    public static ArrayList<AdvList.Data> adList = new ArrayList<>();
    AdvListAdapter advListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // HomeActivity's UtilsFile.ShowAdvertisment needs both ad loaders to have run first.
        SettingValue.getInstance(this).loadSettingValue();
        UtilsFile.loadGoogleAdvertisment(this);
        UtilsFile.loadFacebookAdvertisment(this);

        GridLayout glSizes = findViewById(R.id.glSizes);
        String[] sizes = getResources().getStringArray(R.array.canvas_sizes);
        for (int i = 0; i < sizes.length; i++) {
            // The extra is the index into canvas_sizes, so the third button sends 2; the final
            // copy is needed by the anonymous listener.
            final int size = i;
            Button button = new Button(this);
            button.setText(sizes[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(StartActivity.this, HomeActivity.class).putExtra("size", size));
                }
            });
            glSizes.addView(button);
        }

        RecyclerView rvApps = findViewById(R.id.rvApps);
        rvApps.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        advListAdapter = new AdvListAdapter(this);
        rvApps.setAdapter(advListAdapter);
        loadAppsFromServer();
    }

    private void loadAppsFromServer() {
        StringRequest strReq = new StringRequest(Request.Method.POST, Constatnts.Url + Constatnts.getadsapp,
                new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                adList.clear();
                // The reply must hold a data array: without one, getData returns null and addAll
                // throws. Malformed JSON makes Gson throw inside this callback.
                adList.addAll(new Gson().fromJson(response, AdvList.class).getData());
                advListAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only shows the error text; adList keeps whatever an earlier
                // reply put there.
                Toast.makeText(StartActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Sent through the shared queue, where the tag marks it.
        AppController.getInstance().addToRequestQueue(strReq, "json_obj_req");
    }
}
