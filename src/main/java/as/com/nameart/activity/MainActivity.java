/*
 * Edits the name text before it becomes a sticker. Each selected tab builds a new tool fragment in
 * flTools, and every tool styles the one static et_name. Data goes back to HomeActivity only
 * through its static fields etText, bmp and isNewSticker. This screen also starts from the etText
 * left there.
 */
package as.com.nameart.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import as.com.nameart.R;
import as.com.nameart.fragmant.ColorFragment;
import as.com.nameart.fragmant.FragmentFont;
import as.com.nameart.fragmant.GradientFragment;
import as.com.nameart.fragmant.PatternFragment;
import as.com.nameart.fragmant.ShadowFragment;

/**
 * Text editor. The tool fragments and their adapters style et_name directly; Done hands the text
 * as drawn to HomeActivity, which adds it as a sticker in onResume.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static so the tool fragments and adapters can reach it; it always refers to the most
     * recently created editor.
     */
    public static EditText et_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        et_name = findViewById(R.id.et_name);
        et_name.setText(HomeActivity.etText);

        TabLayout tlTools = findViewById(R.id.tlTools);
        // Set before the tabs are added: adding the first tab selects it, which shows its fragment.
        tlTools.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment;
                // Positions follow the order of the addTab calls below; anything past 3 opens
                // Shadow.
                switch (tab.getPosition()) {
                    case 0:
                        fragment = new FragmentFont();
                        break;
                    case 1:
                        fragment = new ColorFragment();
                        break;
                    case 2:
                        fragment = new GradientFragment();
                        break;
                    case 3:
                        fragment = new PatternFragment();
                        break;
                    default:
                        fragment = new ShadowFragment();
                        break;
                }
                // Replace drops the previous tool, and reselecting a tab does nothing, so a tool
                // is rebuilt only after another tab was selected in between.
                getSupportFragmentManager().beginTransaction().replace(R.id.flTools, fragment).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tlTools.addTab(tlTools.newTab().setText("Font"));
        tlTools.addTab(tlTools.newTab().setText("Color"));
        tlTools.addTab(tlTools.newTab().setText("Gradient"));
        tlTools.addTab(tlTools.newTab().setText("Pattern"));
        tlTools.addTab(tlTools.newTab().setText("Shadow"));

        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the styled text goes into the bitmap: no cursor, and no hint when it is empty.
                et_name.clearFocus();
                et_name.setCursorVisible(false);
                et_name.setHint(null);
                // Sized to the view as it is laid out now, so the sticker matches what the user
                // sees.
                Bitmap bitmap = Bitmap.createBitmap(et_name.getWidth(), et_name.getHeight(), Bitmap.Config.ARGB_8888);
                et_name.draw(new Canvas(bitmap));
                // Saved so the next time this screen opens it starts from this text.
                HomeActivity.etText = et_name.getText().toString();
                HomeActivity.bmp = bitmap;
                HomeActivity.isNewSticker = true;
                finish();
            }
        });
    }
}
