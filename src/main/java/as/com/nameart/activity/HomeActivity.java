/*
 * Runs the main editing screen: it sizes a canvas from the "size" intent extra, then lets the user
 * layer a background (asset images, gradients or solid colors), a gallery photo, movable sticker
 * views and freehand drawing on it. A horizontal bottom menu opens one panel at a time, and tab
 * bars inside the background and sticker panels refill RecyclerViews; the sticker tabs and lists
 * come from Volley POST requests parsed with Gson. Several views and the brush settings are public
 * static fields, so other classes reach this screen's state. Another screen hands back a new
 * sticker through isNewSticker and bmp, which onResume consumes. Saving snapshots the canvas,
 * writes a JPEG to external storage and opens the saved-image screen.
 */
package as.com.nameart.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import as.com.nameart.AppController;
import as.com.nameart.R;
import as.com.nameart.Sticker.StickerView;
import as.com.nameart.adapter.BackGroundColorAdapter;
import as.com.nameart.adapter.BackGroundGradiantAdapter;
import as.com.nameart.adapter.ChaildBAckGroundAdapter;
import as.com.nameart.adapter.NewMenuAdapte;
import as.com.nameart.adapter.PaintColorAdapter;
import as.com.nameart.adapter.StickerAdapter;
import as.com.nameart.model.MenuModel;
import as.com.nameart.model.StickerByCat;
import as.com.nameart.model.Stickers;
import as.com.nameart.util.UtilsFile;

import butterknife.BindView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.asksira.bsimagepicker.BSImagePicker;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeInfoDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raed.drawingview.DrawingView;
import com.raed.drawingview.brushes.BrushSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives the gallery picker's result through onSingleImageSelected, because the picker is
 * shown with this activity's fragment manager.
 */
public class HomeActivity extends AppCompatActivity implements BSImagePicker.OnSingleImageSelectedListener {

    /**
     * Non-cancelable dialog shown while generateBitmap and SaveImage write the file, and hidden on
     * both the success and failure paths.
     */
    AwesomeInfoDialog awesomeInfoDialog;
    /**
     * rvBottomMenu holds the main menu; each of the others is refilled with a new adapter whenever
     * its panel or tab changes.
     */
    RecyclerView rvBottomMenu, rvGradiant, rvColor, rvPaintColor, rvStickers, rvChaildBackground;
    @BindView(R.id.tlbackgroundmain)
    TabLayout tlbackgroundmain;

    @BindView(R.id.tlbackground_chaild)
    TabLayout tlbackground_chaild;

    @BindView(R.id.tlstickers)
    TabLayout tlstickers;

    /**
     * Filled once by loadMenu; the order of insertion is the order the items appear in the bottom
     * menu.
     */
    ArrayList<MenuModel> menuList = new ArrayList<>();

    /**
     * Panels toggled by visibility; lyBackground_child, lyGradient_child and lyColor_child are
     * shown one at a time inside lyBackground.
     */
    LinearLayout lyBackground, lyBackground_child, lyGradient_child, lyColor_child, lyStickers, lyMagicPaint, lyPaint;
    private Gson gson;
    Spinner spgradient;
    /**
     * These are public static so code outside this activity can reach the canvas, the sticker
     * container and the sticker list; onCreate reassigns them on every launch.
     */
    public static ImageView ivImage;
    public static RelativeLayout llStickerView;
    /**
     * Handshake with another screen: when it sets isNewSticker to true and puts a bitmap in bmp,
     * onResume turns that bitmap into one sticker and clears the flag.
     */
    public static boolean isNewSticker;
    public static ArrayList<View> mViews;
    /**
     * The single sticker currently in edit mode; setCurrentEdit and the onEdit callback switch the
     * previous one off before replacing it.
     */
    public static StickerView mCurrentView;
    public static Bitmap bmp;
    /**
     * Last parsed category list, kept so loadStickers can open the first category; it stays null
     * until a category response parses.
     */
    Stickers stickers;
    StickerByCat stickerByCat;
    LinearLayout lltemp;
    public static LinearLayout llcolorBack;
    RelativeLayout llMain;
    /**
     * Maps each category name, as shown on its sticker tab, to the id sent to the server; a
     * repeated name keeps only the last id, so both tabs load that category.
     */
    HashMap<String, String> categoryIds;
    public static LinearLayout llBackGround;
    public static String etText = "";
    ImageView mRedoButton, mUndoButton, main_text;
    private DrawingView mDrawingView;
    private SeekBar mSizeSeekBar;
    public static BrushSettings brushSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        llMain = findViewById(R.id.llMain);
        tlbackgroundmain = findViewById(R.id.tlbackgroundmain);
        tlbackground_chaild = findViewById(R.id.tlbackground_chaild);
        tlstickers = findViewById(R.id.tlstickers);
        ivImage = findViewById(R.id.ivImage);
        llStickerView = findViewById(R.id.llStickerView);
        llcolorBack = findViewById(R.id.llcolorBack);
        llBackGround = findViewById(R.id.llBackGround);
        awesomeInfoDialog = new AwesomeInfoDialog(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.app_name)
                .setColoredCircle(R.color.colorPrimary)
                .setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                .setCancelable(false);
        lltemp = findViewById(R.id.lltemp);
        lyBackground = findViewById(R.id.lyBackground);
        lyBackground_child = findViewById(R.id.lyBackground_child);
        lyGradient_child = findViewById(R.id.lyGradient_child);
        lyColor_child = findViewById(R.id.lyColor_child);
        lyStickers = findViewById(R.id.lyStickers);
        lyMagicPaint = findViewById(R.id.lyMagicPaint);
        lyPaint = findViewById(R.id.lyPaint);
        mViews = new ArrayList<>();
        rvGradiant = findViewById(R.id.rvGradiant);
        rvColor = findViewById(R.id.rvColor);
        rvPaintColor = findViewById(R.id.rvPaintColor);
        rvStickers = findViewById(R.id.rvStickers);
        rvChaildBackground = findViewById(R.id.rvChaildBackground);
        spgradient = findViewById(R.id.spgradient);
        mDrawingView = findViewById(R.id.drawing_view);
        // Enables the undo and redo stacks that setupUndoAndRedo queries to enable or disable its
        // buttons.
        mDrawingView.setUndoAndRedoEnable(true);
        mSizeSeekBar = findViewById(R.id.size_seek_bar);
        mSizeSeekBar.setMax(100);
        mSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Maps progress 0..100 to a brush size of 0..1, e.g. progress 25 gives 0.25; the
                // float divisor keeps the fraction, where integer division would give 0 for
                // everything below 100.
                mDrawingView.getBrushSettings().setSelectedBrushSize(i / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Sets the canvas from the screen width in pixels; a missing extra means 0, a square
        // canvas, and an unknown value keeps the layout's own size. With a width of 1080: case 1
        // or 5 gives a height of (int) 565.92 = 565; case 2 gives 864 by 1080; case 3 or 8 gives
        // 648 by (int) 1153.44 = 1153; case 4 gives 408 and case 6 gives 356.
        switch (getIntent().getIntExtra("size", 0)) {
            case 0:
                llMain.getLayoutParams().height = getScreenWidth();
                break;
            case 1:
                llMain.getLayoutParams().height = (int) (getScreenWidth() * .524);
                break;
            case 2:
                llMain.getLayoutParams().width = (int) (getScreenWidth() * .8);
                llMain.getLayoutParams().height = (int) (getScreenWidth() * .8 * 1.25);
                break;
            case 3:
                llMain.getLayoutParams().width = (int) (getScreenWidth() * .6);
                llMain.getLayoutParams().height = (int) (getScreenWidth() * .6 * 1.78);
                break;
            case 4:
                llMain.getLayoutParams().height = (int) (getScreenWidth() * .378);
                break;
            case 5:
                llMain.getLayoutParams().height = (int) (getScreenWidth() * .524);
                break;
            case 6:
                llMain.getLayoutParams().height = (int) (getScreenWidth() * .33);
                break;
            case 7:
                llMain.getLayoutParams().height = (int) (getScreenWidth() * .5);
                break;
            case 8:
                llMain.getLayoutParams().width = (int) (getScreenWidth() * .6);
                llMain.getLayoutParams().height = (int) (getScreenWidth() * .6 * 1.78);
                break;
            default:
                break;
        }
        // Tapping outside any sticker ends editing of the current one; the same handler is set on
        // llStickerView below.
        lltemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
            }
        });
        // One Gson instance shared by both sticker response handlers.
        gson = new GsonBuilder().create();

        LinearLayoutManager layoutManager1
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvBottomMenu = findViewById(R.id.rvBottomMenu);
        rvBottomMenu.setLayoutManager(layoutManager1);

        // The grids have 5 columns for gradients, stickers and asset backgrounds, and 7 for solid
        // colors.
        GridLayoutManager layoutManager
                = new GridLayoutManager(HomeActivity.this, 5);
        rvGradiant.setLayoutManager(layoutManager);
        rvGradiant.setItemAnimator(new DefaultItemAnimator());

        GridLayoutManager layoutManager2
                = new GridLayoutManager(HomeActivity.this, 7);
        rvColor.setLayoutManager(layoutManager2);
        rvColor.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager3
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPaintColor.setLayoutManager(layoutManager3);

        GridLayoutManager layoutManager4
                = new GridLayoutManager(HomeActivity.this, 5);
        rvStickers.setLayoutManager(layoutManager4);
        rvStickers.setItemAnimator(new DefaultItemAnimator());


        GridLayoutManager layoutManager5
                = new GridLayoutManager(HomeActivity.this, 5);
        rvChaildBackground.setLayoutManager(layoutManager5);
        rvChaildBackground.setItemAnimator(new DefaultItemAnimator());

        // The list order sets the spinner positions passed to getGradient: 0 Linear, 1 Sweep, 2
        // Radial.
        List<String> gradientTypes = new ArrayList<String>();
        gradientTypes.add("Linear");
        gradientTypes.add("Sweep");
        gradientTypes.add("Radial");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, gradientTypes);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spgradient.setAdapter(dataAdapter);
        spgradient.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected position is handed straight to the gradient adapter, which rebuilds
                // the whole gradient grid for that style.
                getGradient(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        llStickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
            }
        });
        // loadMenu needs rvBottomMenu from above, and loadAllMenu sets the sticker tab listener
        // before the category request can add tabs. setupUndoAndRedo assigns the undo and redo
        // buttons that erase and the draw listener use. brushSettings is read only after the
        // drawing view has been found.
        loadMenu();
        loadAllMenu();
        loadMainStickerFromServer();
        setupUndoAndRedo();
        brushSettings = mDrawingView.getBrushSettings();
        UtilsFile.ShowAdvertisment(this);
    }

    /**
     * Paint panel toggle: shows the size slider and hides the color list; changeColor does the
     * reverse, so only one is visible. The View parameter fits an android:onClick handler.
     */
    public void changeBrushSize(View view) {
        mSizeSeekBar.setVisibility(View.VISIBLE);
        rvPaintColor.setVisibility(View.GONE);
    }

    public void changeColor(View view) {
        rvPaintColor.setVisibility(View.VISIBLE);
        mSizeSeekBar.setVisibility(View.GONE);
    }

    /**
     * The buttons change only when clear() reports true; a clear is then treated like a new
     * stroke, enabling undo and disabling redo.
     */
    public void erase(View view) {
        if (mDrawingView.clear()) {
            mUndoButton.setEnabled(true);
            mRedoButton.setEnabled(false);
        }
    }

    /**
     * Both buttons re-read the stacks after each undo or redo, so a button is enabled exactly when
     * its stack has something to act on.
     */
    private void setupUndoAndRedo() {
        mUndoButton = findViewById(R.id.undo);
        mUndoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawingView.undo();
                mUndoButton.setEnabled(!mDrawingView.isUndoStackEmpty());
                mRedoButton.setEnabled(!mDrawingView.isRedoStackEmpty());
            }
        });

        mRedoButton = findViewById(R.id.redo);
        mRedoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawingView.redo();
                mUndoButton.setEnabled(!mDrawingView.isUndoStackEmpty());
                mRedoButton.setEnabled(!mDrawingView.isRedoStackEmpty());
            }
        });

        mDrawingView.setOnDrawListener(new DrawingView.OnDrawListener() {
            @Override
            public void onDraw() {
                // A new stroke always leaves something to undo; redo is disabled without querying
                // the stack.
                mUndoButton.setEnabled(true);
                mRedoButton.setEnabled(false);
            }
        });
    }

    /**
     * The tabs are added before each listener is set, so the automatic selection of the first tab
     * does not fire a load; loadBackgroung loads the Splatter folder itself. The sticker listener
     * is set before any sticker tab exists, so the first tab added later does fire.
     */
    void loadAllMenu() {
        tlbackgroundmain.addTab(tlbackgroundmain.newTab().setText("Backgrounds"));
        tlbackgroundmain.addTab(tlbackgroundmain.newTab().setText("Gradients"));
        tlbackgroundmain.addTab(tlbackgroundmain.newTab().setText("Colors"));
        tlbackgroundmain.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The switch keys must match the tab texts added above character for character; a
                // tab with any other text loads nothing. Reselecting a tab does not reload it.
                switch (tab.getText().toString()) {
                    case "Backgrounds":
                        // loadChaildBackground always lists the Splatter folder, whatever child
                        // tab is currently selected.
                        loadChaildBackground();
                        break;
                    case "Gradients":
                        loadGradient();
                        break;
                    case "Colors":
                        loadColor();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tlbackground_chaild.addTab(tlbackground_chaild.newTab().setText("Splatter"));
        tlbackground_chaild.addTab(tlbackground_chaild.newTab().setText("Flowers"));
        tlbackground_chaild.addTab(tlbackground_chaild.newTab().setText("Geometric"));
        tlbackground_chaild.addTab(tlbackground_chaild.newTab().setText("Greeting"));
        tlbackground_chaild.addTab(tlbackground_chaild.newTab().setText("Brush"));
        tlbackground_chaild.addTab(tlbackground_chaild.newTab().setText("Watercolor"));
        tlbackground_chaild.addTab(tlbackground_chaild.newTab().setText("Abstract"));
        tlbackground_chaild.addTab(tlbackground_chaild.newTab().setText("Grunge"));
        tlbackground_chaild.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each child tab's text is also the asset folder name passed to getFromAsset.
                switch (tab.getText().toString()) {
                    case "Splatter":
                        getFromAsset("Splatter");
                        break;
                    case "Flowers":
                        getFromAsset("Flowers");
                        break;
                    case "Geometric":
                        getFromAsset("Geometric");
                        break;
                    case "Greeting":
                        getFromAsset("Greeting");
                        break;
                    case "Brush":
                        getFromAsset("Brush");
                        break;
                    case "Watercolor":
                        getFromAsset("Watercolor");
                        break;
                    case "Abstract":
                        getFromAsset("Abstract");
                        break;
                    case "Grunge":
                        getFromAsset("Grunge");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tlstickers.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is looked up in categoryIds; tabs are added only after the map is
                // built, so the map is not null when this fires.
                loadMainStickerByCat(categoryIds.get(tab.getText().toString()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation: only the positive button calls finish(), and the negative
        // button's closure does nothing.
        new AwesomeInfoDialog(this)
                .setMessage("Are you sure you want to leave this work?")
                .setColoredCircle(R.color.colorPrimary)
                .setCancelable(true)
                .setPositiveButtonText(getString(R.string.dialog_yes_button))
                .setPositiveButtonbackgroundColor(R.color.colorPrimary)
                .setPositiveButtonTextColor(R.color.white)
                .setNegativeButtonText(getString(R.string.dialog_no_button))
                .setNegativeButtonbackgroundColor(R.color.colorPrimary)
                .setNegativeButtonTextColor(R.color.white)
                .setPositiveButtonClick(new Closure() {
                    @Override
                    public void exec() {
                        finish();
                    }
                })
                .setNegativeButtonClick(new Closure() {
                    @Override
                    public void exec() {
                    }
                })
                .show();
    }

    /**
     * Each title is both the label shown and the key matched in the click switch, so renaming one
     * means changing both places.
     */
    void loadMenu() {
        MenuModel addText = new MenuModel("Add Text", R.drawable.ic_font_download_black_24dp);
        menuList.add(addText);
        MenuModel backGround = new MenuModel("Background", R.drawable.ic_background_black_24dp);
        menuList.add(backGround);
        MenuModel gallery = new MenuModel("Gallery", R.drawable.ic_photo_library_black_24dp);
        menuList.add(gallery);
        MenuModel shapes = new MenuModel("Shapes", R.drawable.ic_shape);
        MenuModel stickers = new MenuModel("Stickers", R.drawable.ic_insert_emoticon_black_24dp);
        menuList.add(stickers);
        MenuModel magicpaint = new MenuModel("Magic Paint", R.drawable.ic_magic_paint);
        MenuModel paint = new MenuModel("Paint", R.drawable.ic_color_lens_black_24dp);
        menuList.add(paint);
        rvBottomMenu.setAdapter(new NewMenuAdapte(menuList, new NewMenuAdapte.OnItemClickListener() {
            @Override
            public void onItemClick(MenuModel itemmodel) {
                switch (itemmodel.getMenuTitle()) {
                    case "Add Text":
                        // Opens the text screen; the text comes back as a sticker through the
                        // static isNewSticker and bmp fields, picked up in onResume.
                        startActivity(new Intent(HomeActivity.this, MainActivity.class));
                        lltemp.setVisibility(View.VISIBLE);
                        break;
                    case "Background":
                        loadBackgroung();
                        lltemp.setVisibility(View.VISIBLE);
                        break;
                    case "Gallery":
                        // The picked image arrives in onSingleImageSelected.
                        new BSImagePicker.Builder("as.com.nameart.activity.fileprovider")
                                .build()
                                .show(HomeActivity.this.getSupportFragmentManager(), "picker");
                        lltemp.setVisibility(View.VISIBLE);
                        break;
                    case "Shapes":
                        lltemp.setVisibility(View.VISIBLE);
                        break;
                    case "Stickers":
                        loadStickers();
                        lltemp.setVisibility(View.VISIBLE);
                        break;
                    case "Magic Paint":
                        loadMAgicPaint();
                        lltemp.setVisibility(View.VISIBLE);
                        break;
                    // Paint is the only item that hides lltemp; every other item shows it again.
                    case "Paint":
                        lltemp.setVisibility(View.GONE);
                        loadPaint();
                        break;
                }
            }
        }));
    }

    /**
     * Opens the background panel on its first child view, the Splatter asset grid.
     */
    void loadBackgroung() {
        lyBackground.setVisibility(View.VISIBLE);
        loadChaildBackground();
    }

    void loadChaildBackground() {
        getFromAsset("Splatter");
        lyBackground_child.setVisibility(View.VISIBLE);
        lyGradient_child.setVisibility(View.GONE);
        lyColor_child.setVisibility(View.GONE);
    }

    /**
     * Always starts at position 0, the Linear style, whatever the spinner shows.
     */
    void loadGradient() {
        lyBackground_child.setVisibility(View.GONE);
        lyGradient_child.setVisibility(View.VISIBLE);
        lyColor_child.setVisibility(View.GONE);
        getGradient(0);
    }

    /**
     * Uses the first category from the server. Until loadMainStickerFromServer has returned at
     * least one category, the panel opens empty.
     */
    void loadStickers() {
        if (stickers != null && !stickers.getData().isEmpty()) {
            loadMainStickerByCat(stickers.getData().get(0).getId());
        }
        lyStickers.setVisibility(View.VISIBLE);
    }

    void loadColor() {
        lyBackground_child.setVisibility(View.GONE);
        lyGradient_child.setVisibility(View.GONE);
        lyColor_child.setVisibility(View.VISIBLE);
        getColors();
    }

    void loadMAgicPaint() {
        lyMagicPaint.setVisibility(View.VISIBLE);
    }

    void loadPaint() {
        getPaintColors();
        lyPaint.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all four top-level panels and restores lltemp; the child panels inside lyBackground
     * keep their own visibility.
     */
    public void closeBackground(View view) {
        lyBackground.setVisibility(View.GONE);
        lyStickers.setVisibility(View.GONE);
        lyMagicPaint.setVisibility(View.GONE);
        lyPaint.setVisibility(View.GONE);
        lltemp.setVisibility(View.VISIBLE);
    }

    /**
     * Pairs start and end colors by index into one Integer[2] per gradient, so both arrays must be
     * the same length in the same order; an undefined entry reads as color 0. For example, start
     * entries [a, b] and end entries [c, d] give [[a, c], [b, d]].
     */
    void getGradient(int pos) {
        final ArrayList<Integer[]> colors = new ArrayList<Integer[]>();

        // Pull the gradient colors from the arrays defined in XML.

        final TypedArray startColors = getResources().obtainTypedArray(

                R.array.gradient_start);

        final TypedArray endColors = getResources().obtainTypedArray(

                R.array.gradient_end);

        // The loop runs over the start array's length and reads the end array at the same index.
        for (int i = 0; i < startColors.length(); i++) {

            colors.add(new Integer[]{

                    startColors.getColor(i, 0), endColors.getColor(i, 0)

            });

        }

        // Recycle the TypedArrays

        startColors.recycle();

        // Both arrays are recycled only after every color has been copied into the list, since a
        // TypedArray must not be read after recycle.
        endColors.recycle();
        rvGradiant.setAdapter(new BackGroundGradiantAdapter(HomeActivity.this, colors, pos));
    }

    /**
     * Reads the same colors1 array as getPaintColors; the two differ only in the adapter and the
     * list they fill.
     */
    void getColors() {
        final ArrayList<Integer> colors = new ArrayList<Integer>();

        // Pull the colors from the array defined in XML.

        final TypedArray startColors = getResources().obtainTypedArray(

                R.array.colors1);

        for (int i = 0; i < startColors.length(); i++) {

            colors.add(startColors.getColor(i, 0));

        }
        // Recycle the TypedArrays
        startColors.recycle();
        rvColor.setAdapter(new BackGroundColorAdapter(HomeActivity.this, colors));
    }

    void getPaintColors() {
        final ArrayList<Integer> colors = new ArrayList<Integer>();

        // Pull the colors from the array defined in XML.

        final TypedArray startColors = getResources().obtainTypedArray(

                R.array.colors1);

        for (int i = 0; i < startColors.length(); i++) {

            colors.add(startColors.getColor(i, 0));

        }
        // Recycle the TypedArrays
        startColors.recycle();
        rvPaintColor.setAdapter(new PaintColorAdapter(HomeActivity.this, colors));
    }

    /**
     * Loads the sticker categories from the server and adds a tab for each.
     */
    private void loadMainStickerFromServer() {
        // Volley sends the getParams map as the form body of this POST and calls the listeners on
        // the main thread, so the tab bar can be changed directly in onResponse.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                "http://stickers.example/statsapp/api/operations/getstickerforapp", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // A body that is not a JSON object throws JSONException. In that case no tabs
                    // are added and stickers stays null, so loadStickers loads nothing.
                    JSONObject jObj = new JSONObject(response);
                    stickers = gson.fromJson(
                            jObj.toString(), Stickers.class
                    );
                    categoryIds = new HashMap<>();
                    // The id goes into the map before its tab is added: adding the first tab selects
                    // it, which looks the id up to load its stickers.
                    for (int i = 0; i < stickers.getData().size(); i++) {
                        categoryIds.put(stickers.getData().get(i).getName(), stickers.getData().get(i).getId());
                        tlstickers.addTab(tlstickers.newTab().setText(stickers.getData().get(i).getName()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Logs the raw body whether or not it parsed.
                Log.d("Fragmant", "" + response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or HTTP failure only shows the error message; no tabs are added and
                // stickers keeps its previous value.
                Toast.makeText(HomeActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {

            /**
             * Passing the POST parameters
             * */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The only form field sent for the category list.
                params.put("application_id", "YOUR_APPLICATION_ID");
                return params;
            }

        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq,
                "json_obj_req");
    }

    /**
     * Loads the stickers of one category from the server into the sticker list.
     */
    private void loadMainStickerByCat(String catId) {
        // Each tab selection sends its own request; when responses come back, each replaces the
        // sticker grid's adapter, so the last one to arrive is shown.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                "http://stickers.example/statsapp/api/operations/getsticker", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // If parsing fails, stickerByCat keeps its previous value, or null before any
                    // success, and the adapter below is built from that.
                    stickerByCat = gson.fromJson(jObj.toString(), StickerByCat.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                rvStickers.setAdapter(new StickerAdapter(HomeActivity.this, stickerByCat));
                Log.d("Fragmant", "" + response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(HomeActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {

            /**
             * Passing the POST parameters
             * */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // String concatenation turns a null id, from a name missing in categoryIds, into
                // the text "null".
                params.put("id", "" + catId);
                return params;
            }

        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq,
                "json_obj_req");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen and on first start; clearing the flag afterward adds
        // each handed-back bitmap only once.
        if (isNewSticker) {
            addStickerView(bmp);
            isNewSticker = false;
        }
    }

    /**
     * Wraps the bitmap in a new StickerView that fills llStickerView, appends it to mViews so
     * later stickers stack above it, and makes it the one in edit mode.
     */
    public void addStickerView(Bitmap bmp) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(bmp);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes the sticker from both the list and the layout so neither keeps a stale
                // view.
                mViews.remove(stickerView);
                llStickerView.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Moves edit mode to the tapped sticker, leaving at most one sticker in edit mode
                // at a time.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mViews, e.g. [A, B, C] with A on top gives [B,
                // C, A]; a sticker already last returns early. Only the list is reordered, not the
                // layout's children.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        // Each sticker view spans the whole container; its bitmap's position is kept by the view
        // itself.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        llStickerView.addView(stickerView, layoutParams);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Static so code outside this activity can make a sticker current; it switches the previous
     * one off before turning the new one on.
     */
    public static void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Lists the file names in one asset folder and shows them in the background grid. The names
     * are relative to the folder, so the folder is passed to the adapter too. An IOException
     * leaves the list empty, and the grid is still reset to that empty list.
     */
    ArrayList<String> getFromAsset(String path) {
        ArrayList<String> images = new ArrayList<>();
        try {
            String[] list;
            list = this.getAssets().list(path);
            if (list.length > 0) {
                for (String file : list) {
                    Log.v("names", file);
                    images.add(file);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        rvChaildBackground.setAdapter(new ChaildBAckGroundAdapter(this, images, path));
        return images;
    }

    @Override
    public void onSingleImageSelected(Uri uri) {
        // Glide loads the chosen image into ivImage asynchronously, replacing any earlier photo.
        Glide.with(this).load(uri).into(ivImage);
    }

    /**
     * Uses system display metrics, so the width is in pixels for the current orientation,
     * independent of this activity's window.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_top_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Erasing asks first; only a yes restarts the activity, which rebuilds the canvas
            // empty.
            case R.id.erase_text:
                new AwesomeInfoDialog(this)
                        .setMessage("Are you sure you want to erase this work?")
                        .setColoredCircle(R.color.colorPrimary)
                        .setCancelable(true)
                        .setPositiveButtonText(getString(R.string.dialog_yes_button))
                        .setPositiveButtonbackgroundColor(R.color.colorPrimary)
                        .setPositiveButtonTextColor(R.color.white)
                        .setNegativeButtonText(getString(R.string.dialog_no_button))
                        .setNegativeButtonbackgroundColor(R.color.colorPrimary)
                        .setNegativeButtonTextColor(R.color.white)
                        .setPositiveButtonClick(new Closure() {
                            @Override
                            public void exec() {
                                restartActivity();
                            }
                        })
                        .setNegativeButtonClick(new Closure() {
                            @Override
                            public void exec() {
                            }
                        })
                        .show();
                return true;
            case R.id.save_text:
                // Returns true so the framework does not handle the item further.
                generateBitmap();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the dialog, then captures llMain and everything drawn inside it as one bitmap through
     * the view drawing cache, and passes it to SaveImage.
     */
    public void generateBitmap() {
        awesomeInfoDialog.show();
        llMain.setDrawingCacheEnabled(true);
        Bitmap bitmap = llMain.getDrawingCache();

        SaveImage(bitmap);
    }

    public void SaveImage(Bitmap finalBitmap) {
        // The JPEG is encoded at quality 100 into memory first, so the file is written in one
        // call.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File root = new File(Environment.getExternalStorageDirectory().toString()
                + "/" + UtilsFile.appFolder + "/");
        // mkdir creates only the last directory of the path.
        if (!root.isDirectory())
            root.mkdir();

        long curTime = System.currentTimeMillis();
        // The name is the app folder name followed by the current time in milliseconds, so two
        // saves get distinct files unless they fall in the same millisecond.
        String fname = UtilsFile.appFolder + curTime + ".jpg";
        File file = new File(root, fname);
        try {
            file.createNewFile();
            FileOutputStream fo = new FileOutputStream(file);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing was saved: the editor stays open with the work.
            Toast.makeText(getApplicationContext(), "Image could not be saved", Toast.LENGTH_LONG).show();
            awesomeInfoDialog.hide();
            return;
        }
        Toast.makeText(getApplicationContext(), "Image saved successfully", Toast.LENGTH_LONG).show();
        awesomeInfoDialog.hide();
        // The saved screen receives the file's absolute path in the "fileName" extra, and this
        // editor closes.
        startActivity(new Intent(this, SevedActivity.class).putExtra("fileName", file.getAbsolutePath()));
        finish();
    }

    /**
     * Reuses the launching intent so the restarted screen gets the same "size" extra and canvas
     * shape; static fields other than those onCreate reassigns keep their values.
     */
    void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }
}
