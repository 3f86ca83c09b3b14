/*
 * Shows a saved image at full size. The path comes from the starting intent and is decoded on the
 * main thread; if decoding fails, decodeFile returns null and the ImageView stays empty.
 */
package as.com.nameart.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import as.com.nameart.R;

/**
 * Shows the saved JPEG whose absolute path is the "fileName" extra.
 */
public class SevedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seved);
        ImageView ivSaved = findViewById(R.id.ivSaved);
        ivSaved.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("fileName")));
    }
}
