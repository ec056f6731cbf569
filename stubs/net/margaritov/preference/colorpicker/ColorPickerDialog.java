package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the colour picker library (not served): a small colour dialog with a slider for each of
 * alpha (shown when asked), red, green and blue; OK hands the colour to the listener.
 */
public class ColorPickerDialog extends Dialog {

	public interface OnColorChangedListener {
		public void onColorChanged(int color);
	}

	private final SeekBar[] mSeekBars = new SeekBar[4];
	private OnColorChangedListener mListener;

	public ColorPickerDialog(Context context, int initialColor) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < 4; i++) {
			mSeekBars[i] = new SeekBar(context);
			mSeekBars[i].setMax(255);
			mSeekBars[i].setProgress(initialColor >>> (24 - 8 * i) & 0xFF);
			layout.addView(mSeekBars[i]);
		}
		setAlphaSliderVisible(false);
		Button ok = new Button(context);
		ok.setText(android.R.string.ok);
		ok.setOnClickListener(v -> {
			if (mListener != null) {
				mListener.onColorChanged(getColor());
			}
			dismiss();
		});
		layout.addView(ok);
		setContentView(layout);
	}

	public void setAlphaSliderVisible(boolean visible) {
		mSeekBars[0].setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		mListener = listener;
	}

	public int getColor() {
		int color = 0;
		for (SeekBar seekBar : mSeekBars) {
			color = color << 8 | seekBar.getProgress();
		}
		return color;
	}
}
