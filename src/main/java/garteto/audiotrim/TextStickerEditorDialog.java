/*
 * Lets the user type text, style it with a live preview and turn it into a StickerData passed to
 * StickerAddListener. The styles are color, font, opacity, letter spacing, shadow and background.
 * onAttach must store the context before onCreateView runs. onCreateView wires the views, loads
 * fonts from the assets "fonts" folder and restores an existing sticker's settings from the
 * fragment arguments. The text, shadow and background tabs switch the mode flags and share one
 * color list. Each mode remembers its own palette index (textColorPos, shadowColorPos,
 * bgPosition). Adding or cancelling ends in reset, which dismisses the dialog, and onDetach then
 * notifies ChangeListener.
 */
package garteto.audiotrim;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.sticker.AutoResizeTextView;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoTrimView;
import androidx.fragment.app.DialogFragment;
import garteto.model.FontItem;
import garteto.adapter.ColorAdapter;
import garteto.adapter.FontListAdapter;
import garteto.audioload.MediaUtils;
import androidx.core.graphics.ColorUtils;
import garteto.sticker.StickerData;

/**
 * Handles every button click itself and keeps the editing state in public fields. Helper listener
 * objects are constructed with this instance and can reach those fields.
 */
public class TextStickerEditorDialog extends DialogFragment implements View.OnClickListener {

    public TextView textButton, shadowButton, bgButton;

    public ImageView bgBottomLine, textBottomLine, shadowBottomLine;
    public RecyclerView colorRecycler;
    /**
     * Palette from MediaUtils.getMaterialColors. textColorPos, shadowColorPos and bgPosition index
     * into this list, and the restore path reads shadowColor from it by position.
     */
    public ArrayList<Integer> colors = new ArrayList<>();
    public ColorAdapter colorAdapter;
    public RecyclerView fontRecycler;
    public FontListAdapter fontAdapter;

    public LinearLayout textAlphaGroup, textSpacingGroup, shadowGroup, bgGroup;
    public SeekBar bgSeekBar, textSpacingSeekBar, textAlphaSeekBar, shadowRadiusSeekBar, shadowXSeekBar, shadowYSeekBar;
    public TextView bgLabel, shadowXLabel, shadowYLabel, shadowRadiusLabel, textAlphaLabel, textSpacingLabel;

    public ConstraintLayout tempLayout;
    public ConstraintLayout mainButtonGroup;
    /**
     * Loaded in onCreateView. showWithAnimation and hideWithAnimation fail if they run before the
     * view is created.
     */
    public Animation slideUpAnimation, slideDownAnimation;

    public AssetManager assets;
    /**
     * Set in onAttach. The keyboard, toast, alert and view creation code all need it.
     */
    public Context context;
    /**
     * Exactly one of these is true after a tab button; btnBorder clears textMode and shadowMode
     * but leaves bgMode unchanged.
     */
    public boolean textMode = true;
    public boolean shadowMode = false;
    public boolean bgMode = false;

    /**
     * Default 2 matches the color index that onCreateView and reset select.
     */
    public int textColorPos = 2;
    /**
     * Index 0 means no shadow: the shadow color becomes 0 (fully transparent) and the shadow seek
     * bar group stays hidden.
     */
    public int shadowColorPos = 0;
    /**
     * Index 0 means no background: adding a sticker forces bgColor and bgAlpha to 0, and the
     * background seek bar group stays hidden.
     */
    public int bgPosition = 0;

    /**
     * textAlpha is a percent from 0 to 100, scaled to 0..255 only when the sticker is built.
     * bgAlpha is already on the 0..255 scale, because it is passed straight to
     * ColorUtils.setAlphaComponent.
     */
    public float textAlpha = 100, bgAlpha = 0;
    /**
     * Seek bar progress is spacing times 50, so a spacing of 0.2 shows as progress 10.
     */
    public float letterSpacing = 0;
    /**
     * Seek bar progress is radius times 10, so the default 6 shows as 60, as reset sets it.
     */
    public float shadowRadius = 6;
    public int bgProgress;
    /**
     * -16777216 is 0xFF000000, opaque black, matching the Color.BLACK the preview starts with.
     */
    public int textColor = -16777216;
    public int shadowColor = 0;
    public int bgColor = 0;
    /**
     * Offsets are stored centered on zero; their seek bars hold value plus 50, so 0 is progress 50
     * and -5 is progress 45.
     */
    public int shadowX = 0;
    public int shadowY = 0;

    public EditText textInput;
    public AppCompatImageButton cancelButton;
    public AppCompatImageButton addButton;
    public AutoResizeTextView previewText;
    /**
     * Set by the host. If it is null when the user adds a sticker, a toast is shown and the dialog
     * is dismissed without reset.
     */
    public StickerAddListener addStickerListener;
    public ChangeListener changeListener;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public TextStickerEditorDialog() {
    }

    /**
     * Runs the slide-down animation and hides the view, but only if it is currently visible, so
     * repeated calls do not replay the animation.
     */
    public static void hideWithAnimation(TextStickerEditorDialog dialog, View v) {
        if (v.getVisibility() == View.VISIBLE){
            v.startAnimation(dialog.slideDownAnimation);
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Uses textInput's window token, so it needs both the attached context and the created view.
     */
    public final void hideKeyboard() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    /**
     * Restores every field and widget to its default, then dismisses. Some values are set twice,
     * first on the field and then through the seek bar. The seek bar values follow the field
     * mappings: radius 6 becomes 60, shadow offsets 0 become 50, and spacing 0 becomes 0.
     */
    public final void reset() {
        this.textMode = true;
        this.shadowMode = false;
        this.bgMode = false;
        this.textInput.setText("");
        this.textAlphaSeekBar.setProgress(100);
        this.bgBottomLine.setVisibility(View.GONE);
        this.textBottomLine.setVisibility(View.GONE);
        this.shadowBottomLine.setVisibility(View.GONE);
        this.bgAlpha = 0;
        this.textAlpha = 100;
        this.letterSpacing = 0;
        this.shadowRadius = 6;
        this.shadowY = 0;
        this.shadowX = 0;
        this.previewText.setTextColor(Color.BLACK);
        this.previewText.setLetterSpacing(0);
        this.previewText.setTypeface(Typeface.DEFAULT);
        this.previewText.setShadowLayer(this.shadowRadius, 0, 0, 0);
        this.previewText.setBackgroundColor(Color.TRANSPARENT);
        this.previewText.invalidate();
        this.textColorPos = 2;
        this.shadowColorPos = 0;
        this.bgPosition = 0;
        // Index 2 matches the textColorPos default restored just above.
        this.colorAdapter.setSelectedIndex(2);
        this.colorRecycler.scrollToPosition(2);
        this.fontAdapter.setSelectedPosition(0);
        this.fontRecycler.scrollToPosition(0);
        this.bgSeekBar.setProgress(0);
        this.textAlphaSeekBar.setProgress(100);
        this.textSpacingSeekBar.setProgress(0);
        this.shadowRadiusSeekBar.setProgress(60);
        this.shadowXSeekBar.setProgress(50);
        this.shadowYSeekBar.setProgress(50);
        // textMode is true at this point, so the font list, spacing group and alpha group end up
        // visible and the shadow and background groups end up hidden.
        setGroupVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE);
        this.textBottomLine.setVisibility(View.VISIBLE);
        this.shadowBottomLine.setVisibility(View.GONE);
        // The input, preview and main button group are left hidden when the dialog closes.
        this.textInput.setVisibility(View.GONE);
        this.previewText.setVisibility(View.GONE);
        this.mainButtonGroup.setVisibility(View.GONE);
        this.textAlphaLabel.setText(R.string.text_opacity);
        this.bgLabel.setText(R.string.text_opacity);
        this.textSpacingLabel.setText(R.string.spacing);
        this.shadowXLabel.setText(R.string.shadow_x);
        this.shadowYLabel.setText(R.string.shadow_y);
        // Dismissing detaches the fragment, and onDetach then notifies changeListener, so the
        // listener runs after the dialog is gone.
        dismiss();
    }

    /**
     * Parameter order is background, text, shadow, unlike the field declaration order; the tab
     * handlers pass their arguments in this order.
     */
    public final void setMode(boolean background, boolean text, boolean shadow) {
        bgMode = background;
        textMode = text;
        shadowMode = shadow;
    }

    /**
     * Arguments are View visibility constants in bg, text, shadow order.
     */
    public final void setBottomLinesVisibility(int bg, int text, int shadow) {
        bgBottomLine.setVisibility(bg);
        textBottomLine.setVisibility(text);
        shadowBottomLine.setVisibility(shadow);
    }

    /**
     * handles visibility of various groups in the bottom layout
     * @param fontRecyclerVisibility  -- visibility of font list
     * @param spacingGroupVisibility -- visibility of text spacing group
     * @param alphaGroupVisibility  -- visibility of text alpha group
     */
    public final void setGroupVisibility(int fontRecyclerVisibility, int spacingGroupVisibility, int alphaGroupVisibility) {
        fontRecycler.setVisibility(fontRecyclerVisibility);
        textSpacingGroup.setVisibility(spacingGroupVisibility);
        textAlphaGroup.setVisibility(alphaGroupVisibility);
        showWithAnimation(colorRecycler); //color list is shown in all modes
        if (textMode) {
            shadowGroup.setVisibility(View.GONE);
            bgGroup.setVisibility(View.GONE);
            showWithAnimation(fontRecycler);
            showWithAnimation(textSpacingGroup);
            showWithAnimation(textAlphaGroup);
        }
        if (bgMode) {
            if (bgPosition == 0)
                bgGroup.setVisibility(View.GONE);
            else
                showWithAnimation(bgGroup);

            shadowGroup.setVisibility(View.GONE);
        }
        if (shadowMode) {
            if (shadowColorPos == 0)
                shadowGroup.setVisibility(View.GONE);
            else {
                showWithAnimation(shadowGroup);
                shadowGroup.setVisibility(View.VISIBLE);
            }
            bgGroup.setVisibility(View.GONE);
        }

    }

    /**
     * Only GONE views are shown and animated; INVISIBLE or already visible views are left as they
     * are.
     */
    public final void showWithAnimation(View v){
        if (v.getVisibility() == View.GONE){
            v.setVisibility(View.VISIBLE);
            v.startAnimation(slideUpAnimation);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateView, which runs after attach and needs it for assets, adapters and
        // animations.
        this.context = context;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // One handler serves every registered button and tempLayout. tempLayout's id matches no
        // case, so its clicks fall through to default.
        switch (v.getId()) {

            //text settings
            case R.id.btnText:
                // The text tab keeps the keyboard available and shows the input. It selects the
                // remembered text color and is the only tab that sets isFirstFixed to true.
                showWithAnimation(textInput);
                setMode(false, true, false);
                this.colorAdapter.isFirstFixed = true;
                this.colorAdapter.setSelectedIndex(textColorPos);
                this.colorRecycler.scrollToPosition(this.textColorPos);
                setBottomLinesVisibility(View.GONE, View.VISIBLE, View.GONE);
                setGroupVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE);
                return;

            //set shadow
            case R.id.btnShadow:
                // The shadow and background tabs hide the keyboard and input first. They then
                // restore that mode's remembered palette index in the shared color list.
                hideKeyboard();
                this.textInput.setVisibility(View.GONE);
                setMode(false, false, true);
                this.colorAdapter.isFirstFixed = false;
                this.colorAdapter.setSelectedIndex(shadowColorPos);
                this.colorRecycler.scrollToPosition(shadowColorPos);
                setBottomLinesVisibility(View.GONE, View.GONE, View.VISIBLE);
                setGroupVisibility(View.GONE, View.GONE, View.GONE);
                return;

            //set background
            case R.id.btnBg:
                hideKeyboard();
                this.textInput.setVisibility(View.GONE);
                setMode(true, false, false);
                this.colorAdapter.isFirstFixed = false;
                this.colorAdapter.setSelectedIndex(bgPosition);
                this.colorRecycler.scrollToPosition(bgPosition);
                setBottomLinesVisibility(View.VISIBLE, View.GONE, View.GONE);
                setGroupVisibility(View.GONE, View.GONE, View.GONE);
                return;

            // Clears the text and shadow flags without calling setMode, so bgMode keeps its last
            // value. It then hides all underline markers and option groups.
            case R.id.btnBorder:
                this.textMode = false;
                this.shadowMode = false;
                hideKeyboard();
                this.textInput.setVisibility(View.GONE);
                this.colorAdapter.isFirstFixed = false;
                setBottomLinesVisibility(View.GONE, View.GONE, View.GONE);
                setGroupVisibility(View.GONE, View.GONE, View.GONE);
                return;

            case R.id.btnCancel:
                hideKeyboard();
                // The emptiness check is not trimmed, so input that is only spaces still asks for
                // confirmation. The confirm and cancel listener objects receive this dialog.
                if (this.textInput.getText().toString().equals("")) {
                    reset();
                    return;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Discard all Changes?");

                    ConfirmClickListener confirmClickListener = new ConfirmClickListener(this);
                    builder.setPositiveButton("Discard", confirmClickListener);

                    CancelClickListener cancelClickListener = new CancelClickListener(this);
                    builder.setNegativeButton("No", cancelClickListener);
                    builder.show();
                    return;
                }
            case R.id.btnAddSticker:
                hideKeyboard();
                // Blank input after trimming is rejected on the field itself, and the dialog stays
                // open.
                if (this.textInput.getText().toString().trim().length() == 0) {
                    this.textInput.setError("Enter Text to add");
                    return;
                } else {
                    String tv_title = this.textInput.getText().toString().trim();
                    // onCreateView seeds the input with the "Enter Text" placeholder, so that text
                    // in any letter case counts as not entered.
                    if (tv_title.equalsIgnoreCase("Enter Text")) {
                        showWithAnimation(this.textInput);
                        this.textInput.setError("Enter Text");
                        return;
                    } else {
                        StickerData stickerData = new StickerData(this.context);
                        stickerData.text = tv_title;
                        // Uses the same base size 75 as the preview's setTextSize, converted with
                        // StickerData.toPixelSize. The converted paint size is stored as textSize.
                        stickerData.textPaint.setTextSize(stickerData.toPixelSize(75.0f));
                        stickerData.textSize = stickerData.textPaint.getTextSize();
                        stickerData.typeface = this.previewText.getTypeface();
                        stickerData.textPaint.setTypeface(stickerData.typeface);
                        stickerData.textColor = this.textColor;
                        stickerData.textPaint.setColor(stickerData.textColor);
                        // Converts the percent to a paint alpha: 100 gives 255, and 50 gives 127
                        // because 127.5 is truncated by the int cast.
                        stickerData.textAlpha = (int) ((this.textAlpha * 255.0f) / 100.0f);
                        stickerData.textPaint.setAlpha(stickerData.textAlpha);
                        stickerData.letterSpacing = this.letterSpacing;
                        stickerData.textPaint.setLetterSpacing(stickerData.letterSpacing);
                        stickerData.alignment = Layout.Alignment.ALIGN_CENTER;
                        // A background index of 0 overrides any stored color and alpha, so the
                        // sticker gets no background.
                        if (this.bgPosition == 0) {
                            this.bgColor = 0;
                            this.bgAlpha = 0.0f;
                        }
                        stickerData.bgColor = this.bgColor;
                        stickerData.bgPosition = this.bgPosition;
                        stickerData.bgProgress = this.bgProgress;
                        stickerData.bgAlpha = this.bgAlpha;
                        // Each shadow value is copied into the sticker fields and also applied to
                        // the paint's shadow layer, so both hold the same values.
                        float f = this.shadowRadius;
                        int i2 = this.shadowX;
                        int i3 = this.shadowY;
                        int i4 = this.shadowColor;
                        stickerData.shadowRadius = f;
                        stickerData.shadowX = i2;
                        stickerData.shadowY = i3;
                        stickerData.shadowColor = i4;
                        stickerData.textPaint.setShadowLayer(f, (float) i2, (float) i3, i4);
                        stickerData.textColorPos = this.textColorPos;
                        // Stores the font adapter's current selection, which the restore path
                        // later passes back as "fontPos".
                        stickerData.fontPos = this.fontAdapter.selectedPosition;
                        stickerData.shadowColorPos = this.shadowColorPos;
                        // Called last, after every text, paint, background and shadow field has
                        // been filled.
                        stickerData.updateLayout();
                        if (this.addStickerListener != null) {
                            // The listener receives the finished data before reset clears the
                            // editor and dismisses it.
                            this.addStickerListener.onStickerAdded(stickerData);
                            reset();
                            return;
                        } else {
                            Toast.makeText(this.context, "Error Adding Text", Toast.LENGTH_SHORT).show();
                            dismiss();
                            return;
                        }
                    }
                }
            default:
                return;
        }
    }

    /**
     * Runs on every detach, including after reset, after a failed add and after any other
     * dismissal.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        // The listener is optional.
        if (changeListener == null)
            return;
        changeListener.onChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle bundle) {
        // Needs the context from onAttach. Every field the other methods use is assigned here, so
        // no handler can run safely before this method completes.
        View view = inflater.inflate(R.layout.editor_dialog_fragment, container, false);
        this.assets = this.context.getAssets();
        this.cancelButton = view.findViewById(R.id.btnCancel);
        this.addButton = view.findViewById(R.id.btnAddSticker);
        this.previewText = view.findViewById(R.id.customTextView);
        this.textInput = view.findViewById(R.id.et_stickerText);
        this.mainButtonGroup = view.findViewById(R.id.consMainButtonGroup);
        this.tempLayout = view.findViewById(R.id.constraintTemp);
        //buttons
        this.textButton = view.findViewById(R.id.btnText);
        this.shadowButton = (TextView) view.findViewById(R.id.btnShadow);
        this.bgButton = (TextView) view.findViewById(R.id.btnBg);
        //lines
        this.bgBottomLine = view.findViewById(R.id.bgBottomLine);
        this.textBottomLine = (ImageView) view.findViewById(R.id.textBottomLine);
        this.shadowBottomLine = (ImageView) view.findViewById(R.id.shadowBottomLine);
        //recyclerview
        this.fontRecycler = view.findViewById(R.id.recyclerFont);
        this.colorRecycler = view.findViewById(R.id.recyclerColor);
        //layouts
        this.bgGroup = (LinearLayout) view.findViewById(R.id.linearBg);
        this.textAlphaGroup = view.findViewById(R.id.linearTextAlpha);
        this.textSpacingGroup = (LinearLayout) view.findViewById(R.id.linearTextSpacing);
        this.shadowGroup = (LinearLayout) view.findViewById(R.id.linearSeekBarShadow);
        //seekbar
        this.bgSeekBar = view.findViewById(R.id.seekBarBg);
        this.shadowRadiusSeekBar = (SeekBar) view.findViewById(R.id.seekBarShadowRadius);
        this.shadowXSeekBar = (SeekBar) view.findViewById(R.id.seekBarShadowX);
        this.shadowYSeekBar = (SeekBar) view.findViewById(R.id.seekBarShadowY);
        this.textAlphaSeekBar = (SeekBar) view.findViewById(R.id.seekBarTextAlpha);
        this.textSpacingSeekBar = (SeekBar) view.findViewById(R.id.seekBarTextSpacing);
        //labels
        this.bgLabel = view.findViewById(R.id.seekBarBgLabel);
        this.shadowRadiusLabel = (TextView) view.findViewById(R.id.seekBarShadowRadiusLabel);
        this.shadowXLabel = (TextView) view.findViewById(R.id.seekBarShadowXLabel);
        this.shadowYLabel = (TextView) view.findViewById(R.id.seekBarShadowYLabel);
        this.textAlphaLabel = (TextView) view.findViewById(R.id.seekBarTextAlphaLabel);
        this.textSpacingLabel = (TextView) view.findViewById(R.id.seekBarTextSpacingLabel);

        // The color adapter starts at index 2, matching the textColorPos default, and reports
        // picks to a callback that holds this dialog.
        this.colors = MediaUtils.getMaterialColors();
        this.colorRecycler.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        this.colorAdapter = new ColorAdapter(this.context, colors);
        this.colorRecycler.setAdapter(this.colorAdapter);
        this.colorAdapter.setSelectedIndex(2);
        this.colorAdapter.listener = new ColorPickerCallback(this);

        ArrayList<FontItem> fontItems = new ArrayList<>();

        // Each file in assets/fonts becomes one FontItem in the order assets.list returns. fontPos
        // values index into that order. The font adapter is created only inside this block.
        try {
            String[] fontNames = this.assets.list("fonts");
            if (fontNames != null) {
                for (String s : fontNames) {
                    FontItem fontItem = new FontItem();
                    fontItem.typeface = Typeface.createFromAsset(this.assets, "fonts/" + s);
                    fontItems.add(fontItem);
                }
                this.fontRecycler.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
                this.fontAdapter = new FontListAdapter(this.context, fontItems);
                this.fontRecycler.setAdapter(this.fontAdapter);
                this.fontAdapter.setSelectedPosition(0);
                this.fontAdapter.selectionListener = new EditorCallbackImpl(this);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.bgSeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        this.textAlphaSeekBar.setOnSeekBarChangeListener(new OpacityListener(this));

        this.textSpacingSeekBar.setOnSeekBarChangeListener(new SpacingListener(this));

        this.shadowRadiusSeekBar.setOnSeekBarChangeListener(new ShadowListener(this));

        this.shadowXSeekBar.setOnSeekBarChangeListener(new ShadowXSeekBarListener(this));
        this.shadowYSeekBar.setOnSeekBarChangeListener(new ShadowYSeekBarListener(this));

        this.slideUpAnimation = AnimationUtils.loadAnimation(this.context, R.anim.slide_up);
        this.slideDownAnimation = AnimationUtils.loadAnimation(this.context, R.anim.slide_down);

        // Reads the static VideoTrimView.videoView, so it must be non-null when this dialog builds
        // its view. Its size becomes the preview's parent bounds.
        int width = VideoTrimView.videoView.getWidth();
        int height = VideoTrimView.videoView.getHeight();
        this.previewText.parentWidth = width;
        this.previewText.parentHeight = height;
        this.previewText.setTextSize(75.0f);
        this.previewText.setTextColor(Color.BLACK);
        this.previewText.setTypeface(Typeface.DEFAULT);
        // Software layer type, applied to the preview before its shadow layer is set.
        this.previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Placeholder text that btnAddSticker later rejects. The restore path below replaces it
        // when real text is supplied.
        this.textInput.setText("Enter Text");
        this.previewText.setHint("Enter Text");
        // Present when editing an existing sticker. Missing keys fall back to 0, except bgAlpha,
        // which defaults to 255.
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            String previewStr = bundle2.getString("text");
            this.textColor = bundle2.getInt("textColor");
            this.textColorPos = bundle2.getInt("textColorPos");
            int textProgress = bundle2.getInt("textProgress");
            int fontPos = bundle2.getInt("fontPos");
            this.letterSpacing = bundle2.getFloat("letterSpacing");
            this.bgPosition = bundle2.getInt("bgPosition", 0);
            this.bgProgress = bundle2.getInt("bgProgress", 0);
            this.bgSeekBar.setProgress(this.bgProgress);
            this.bgColor = bundle2.getInt("bgColor", 0);
            this.bgAlpha = bundle2.getFloat("bgAlpha", 255.0f);
            // Replaces the color's alpha with bgAlpha truncated to an int, so a bgAlpha of 127.5
            // becomes alpha 127.
            this.previewText.setBackgroundColor(ColorUtils.setAlphaComponent(this.bgColor, (int) this.bgAlpha));
            this.shadowColorPos = bundle2.getInt("shadowColorPos", 0);
            this.shadowX = bundle2.getInt("shadowX");
            this.shadowY = bundle2.getInt("shadowY");
            this.shadowRadius = bundle2.getFloat("shadowRadius");
            if (previewStr == null || previewStr.length() == 0) {
                this.textInput.setText("Enter Text");
                this.previewText.setHint("Enter Text");
            } else {
                this.textInput.setText(previewStr);
                this.previewText.setText(previewStr);
            }
            // The typeface comes from the static VideoTrimView.typeface, while fontPos is used
            // only to select the font in the list.
            this.previewText.setTypeface(VideoTrimView.typeface);
            this.previewText.setTextColor(this.textColor);
            this.colorRecycler.scrollToPosition(this.textColorPos);
            this.colorAdapter.setSelectedIndex(this.textColorPos);
            // The preview shows opacity through the view alpha (80 gives 0.8), whereas a built
            // sticker uses the paint alpha on the 0..255 scale.
            this.previewText.setAlpha((float) textProgress / 100.0f);
            this.textAlphaSeekBar.setProgress(textProgress);
            this.textAlpha = (float) textProgress;
            this.textAlphaLabel.setText(R.string.text_opacity);
            this.bgLabel.setText(R.string.text_opacity);
            this.fontAdapter.setSelectedPosition(fontPos);
            this.fontRecycler.scrollToPosition(fontPos);
            this.previewText.setLetterSpacing(this.letterSpacing);
            this.textSpacingSeekBar.setProgress((int) (this.letterSpacing * 50.0f));
            this.textSpacingLabel.setText(R.string.spacing);
            // Looks up the shadow color from the palette by index. Index 0 means no shadow, so the
            // color is forced to transparent 0 instead.
            if (this.shadowColorPos != 0) {
                ArrayList<Integer> arrayList = this.colors;
                this.shadowColor = arrayList.get(this.shadowColorPos).intValue();
            } else {
                this.shadowColor = 0;
            }

            // These are the inverse of the stored mappings: radius 6 becomes 60, shadowX -5
            // becomes 45, and shadowY 10 becomes 60.
            this.shadowRadiusSeekBar.setProgress((int) (this.shadowRadius * 10.0f));
            this.shadowXSeekBar.setProgress(this.shadowX + 50);
            this.shadowYSeekBar.setProgress(this.shadowY + 50);
            this.shadowRadiusLabel.setText(R.string.shadow_radius);
            this.shadowXLabel.setText(R.string.shadow_x);
            this.shadowYLabel.setText(R.string.shadow_y);
            this.previewText.setShadowLayer(this.shadowRadius, (float) this.shadowX, (float) this.shadowY, this.shadowColor);
        }
        // Listeners are attached after the restore. The text watcher is added after setText, so
        // the restored text does not reach it. The seek bar listeners were already attached when
        // the restore set their progress.
        this.cancelButton.setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        this.tempLayout.setOnClickListener(this);
        this.textButton.setOnClickListener(this);
        this.shadowButton.setOnClickListener(this);
        this.bgButton.setOnClickListener(this);
        this.textInput.addTextChangedListener(new TextSyncWatcher(this));

        // Closes and clears the shared progress dialog once this editor's views are ready. The
        // null check allows the editor to open when none was shown.
        if (VideoTrimView.progressDialog != null){
            VideoTrimView.progressDialog.dismiss();
            VideoTrimView.progressDialog = null;
        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The feature must be requested before the dialog's content is set, which is why it is
        // done here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Fired from onDetach, after a reset or dismissal.
     */
    public interface ChangeListener {
        void onChanged();
    }

    /**
     * Receives the completed StickerData. When the call returns, the dialog resets and dismisses
     * itself.
     */
    public interface StickerAddListener {
        void onStickerAdded(StickerData stickerData);
    }
}
