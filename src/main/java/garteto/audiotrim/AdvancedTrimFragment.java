/*
 * A dialog that lets the user choose a fade-in length, a fade-out length and a volume level, then
 * hands them to the host activity. onAttach casts the host to OnAdvancedTrimListener. onCreateView
 * restores the earlier selections from the arguments, wires the seek bar and buttons, and fills
 * two lists from parallel label and value arrays. Taps on list rows go to separate click-listener
 * classes, which write the chosen position and seconds straight into this fragment's public
 * fields. OK sends all six values to the listener and closes the dialog; Cancel closes it without
 * calling the listener.
 */
package garteto.audiotrim;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import androidx.fragment.app.DialogFragment;
import garteto.util.StringUtils;

public class AdvancedTrimFragment extends DialogFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener{

    public RecyclerView fadeInList, fadeOutList;
    public Button okButton, cancelButton;
    public SeekBar volumeSeekBar;
    public OnAdvancedTrimListener trimListener;
    public Context context;

    /**
     * Labels and values are parallel arrays read at the same index. For example, position 3 shows
     * "3s(Recommended)" and its value "3" is parsed to 3 seconds.
     */
    public String[] fadeInLabels;
    public String[] fadeOutLabels;
    public String[] fadeInValues;
    public String[] fadeOutValues;

    /**
     * Gain factor equal to the seek-bar progress divided by 100, so progress 150 gives 1.5.
     */
    public float volume;
    public TextView volumeText;

    public int volumeProgress;
    /**
     * The positions are row indices into the arrays, starting at 0 ("Off"); the values are the
     * matching seconds.
     */
    public int fadeInValue, fadeOutValue, fadeInPos=0,fadeOutPos=0;

    /**
     * The arrays are filled here so they exist before onCreateView and the adapters index them.
     */
    public AdvancedTrimFragment(){

        fadeInLabels = new String[]{"Off","1s","2s","3s(Recommended)","4s","5s","6s","7s","8s","9s","10s"};
        fadeOutLabels = new String[]{"Off","1s","2s","3s(Recommended)","4s","5s","6s","7s","8s","9s","10s"};

        fadeInValues = new String[]{"0","1","2","3","4","5","6","7","8","9","10"};
        fadeOutValues = new String[]{"0","1","2","3","4","5","6","7","8","9","10"};

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{

            // The host activity must implement the listener; any other host fails at attach time
            // with a clearer message.
            trimListener = (OnAdvancedTrimListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnAdvanceAudioTrimResult");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_advanced_ok:
                // The positions and raw progress are sent along with the values, and they use the
                // same names as the argument keys read in onCreateView, so a caller can pass them
                // back to reopen the dialog with the same selections.
                trimListener.onAdvancedTrimConfirmed(fadeInValue, fadeOutValue,fadeInPos,fadeOutPos, volume, volumeProgress);
                dismiss();
                break;

            case R.id.btn_advanced_cancel:
                dismiss();
                break;


            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The integer progress is kept alongside the float, so 250 is stored as 250 and as a
        // volume of 2.5.
        volume=(float)progress/100;
        volumeProgress=progress;
        volumeText.setText(progress+"%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    public interface OnAdvancedTrimListener {
        void onAdvancedTrimConfirmed(int fadeInValue, int fadeOutValue, int fadeInPos, int fadeOutPos, float volume, int volumeProgress);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.audio_trim_advanced, null);
        // This context must be set before the adapters are built, because their constructors
        // create their LayoutInflater from it.
        context = getActivity().getApplicationContext();

        // Without arguments, both positions and the progress keep their default of 0, so the
        // dialog opens at "Off" with the volume at 0.
        if (getArguments() != null) {
            fadeInPos= getArguments().getInt("fadeInPos");
            fadeOutPos = getArguments().getInt("fadeOutPos");
            volumeProgress = getArguments().getInt("volumeProgress");
        }

        fadeOutList = (RecyclerView) view.findViewById(R.id.recy_fade_out);
        fadeInList=view.findViewById(R.id.recy_fade_in);
        volumeSeekBar=view.findViewById(R.id.seekBar_volume);
        volumeText=view.findViewById(R.id.txt_seek_volume);
        okButton=view.findViewById(R.id.btn_advanced_ok);
        cancelButton=(Button)view.findViewById(R.id.btn_advanced_cancel);
        // The listener is registered only after setProgress, so the initial progress does not
        // reach onProgressChanged; the volume is therefore derived here by hand.
        volume=(float) volumeProgress/100;
        // A range of 0–300 percent gives a volume factor from 0.0 to 3.0.
        volumeSeekBar.setMax(300);
        volumeSeekBar.setProgress(volumeProgress);
        volumeText.setText( volumeSeekBar.getProgress() + "%");
        volumeSeekBar.setOnSeekBarChangeListener(this);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The restored position must be between 0 and 10, or indexing the value array throws.
        fadeInValue = Integer.parseInt(fadeInValues[fadeInPos]);
        StringUtils.setupLayoutManager(0, false, fadeInList);
        fadeInList.setAdapter(new FadeInAdapter());


        fadeOutValue = Integer.parseInt(fadeOutValues[fadeOutPos]);
        StringUtils.setupLayoutManager(0, false, fadeOutList);
        fadeOutList.setAdapter(new FadeOutAdapter());
        return view;

    }

    /**
     * Shows one row per fade-in label and highlights the row at fadeInPos.
     */
    public class FadeInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public LayoutInflater layoutInflater;

        public FadeInAdapter() {
            this.layoutInflater = LayoutInflater.from(AdvancedTrimFragment.this.context);
        }

        // Gives the click listeners access to the enclosing fragment
        public AdvancedTrimFragment getFragment() {
            return AdvancedTrimFragment.this;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FadeInViewHolder(this.layoutInflater.inflate(R.layout.item_resolution, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FadeInViewHolder vholder = (FadeInViewHolder) holder;
            vholder.label.setText(fadeInLabels[position]);
            // Only the row matching the current selection gets the round_select_bg1 background. A
            // click changes fadeInPos and rebinds every row, which moves the highlight.
            vholder.label.setBackgroundResource(fadeInPos == position ? R.drawable.round_select_bg1 : R.drawable.round_select_bg);
            // A new listener is made on each bind so it captures this row's position.
            vholder.label.setOnClickListener(new FadeInItemClickListener(this,position));
        }

        @Override
        public int getItemCount() {
            return fadeInLabels.length;
        }

        public class FadeInViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public FadeInViewHolder(View itemView) {
                super(itemView);
                this.label = itemView.findViewById(R.id.txt);
            }
        }


    }

    /**
     * Works like FadeInAdapter, but reads the fade-out arrays and fadeOutPos.
     */
    public class FadeOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
        public LayoutInflater layoutInflater;

        public FadeOutAdapter() {
            this.layoutInflater = LayoutInflater.from(AdvancedTrimFragment.this.context);
        }

        // Gives the click listeners access to the enclosing fragment
        public AdvancedTrimFragment getFragment() {
            return AdvancedTrimFragment.this;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FadeOutViewHolder(this.layoutInflater.inflate(R.layout.item_resolution, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FadeOutViewHolder vholder = (FadeOutViewHolder) holder;
            vholder.label.setText(fadeOutLabels[position]);
            // The row at fadeOutPos is highlighted; every other row gets the plain background.
            vholder.label.setBackgroundResource(fadeOutPos == position ? R.drawable.round_select_bg1 : R.drawable.round_select_bg);
            vholder.label.setOnClickListener(new FadeOutItemClickListener(this,position));

        }

        @Override
        public int getItemCount() {
            return fadeOutLabels.length;
        }

        public class FadeOutViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public FadeOutViewHolder(View itemView) {
                super(itemView);
                this.label = itemView.findViewById(R.id.txt);
            }
        }

    }
}
