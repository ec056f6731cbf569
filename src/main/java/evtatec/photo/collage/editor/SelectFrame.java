/*
 * Screen where the user picks a collage frame by position. The "action" extra decides what happens
 * next: an empty action starts MainGame, and any other value returns the choice to the caller.
 * getNumberClick maps each position to the number sent as "numberClip", using fixed ranges. Back
 * presses and the close button both go through the full-screen ad call.
 */
package evtatec.photo.collage.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baselib.myconfig.ConfigScreen;

import gioi.developer.mylib.MyLibAppFragment;
import gioi.developer.util.UtilActivity;

public class SelectFrame extends MyLibAppFragment 
{
	/**
	 * Stays "" when no extras arrive, which selects the start-MainGame path in nextMainGame.
	 */
	String action="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setMobilecore(false);
		setAdmob(true);
		
		setStartapp(false);
		super.onCreate(savedInstanceState);
		UtilActivity.requestWindowFeature(this);
		
		// getExtras is null when the intent carries no extras, so this check keeps action at its
		// default.
		Bundle mBundle=getIntent().getExtras();
		if(mBundle!=null)
		{
			action=mBundle.getString("action");
		}
		
		ConfigScreen.ini(this);
		setContentView(R.layout.activity_selectframe);
		
		iniFullBannerAdmob(Config.keyAdmob_FullBaner);
		addAdmob(R.id.layoutAdmob, Config.keyAdmob_Baner);

		ImageView btnClose = (ImageView) findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The close button reuses the back path, so it shows the same ad call.
				onBackPressed();
			}
		});

		FragmentSelectFrame mFragmentSelectFrame = new FragmentSelectFrame(this);
		// On a restore the fragment manager brings back the earlier fragment, so a new one is
		// added only on a fresh start.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, mFragmentSelectFrame).commit();
		}
		
		showAdmobFullScreenRandom(2);
	}
	@Override
	public void onBackPressed() {
		showAdmobFullScreenFinishActivity();
	}
	/**
	 * An empty action opens MainGame. Otherwise the choice goes back to the caller with result
	 * RESULT_OK and this screen closes. Both paths send the same "position" and
	 * "numberClip" extras.
	 */
	public void nextMainGame(int position) {
		if (action.length() == 0) {
			Intent mIntent = new Intent(SelectFrame.this, MainGame.class);
			mIntent.putExtra("position", position);
			mIntent.putExtra("numberClip", getNumberClick(position));
			startActivity(mIntent);
		} else {
			Intent mIntent = new Intent();
			mIntent.putExtra("position", position);
			mIntent.putExtra("numberClip", getNumberClick(position));
			setResult(RESULT_OK, mIntent);
			finish();
		}

	}
	/**
	 * Ranges are checked in ascending order and together cover 1 to 300 with no gaps or overlaps,
	 * so each position in that span maps to exactly one value. Anything outside it, including 0
	 * and negatives, returns 0. Example: position 30 falls in 29-43 and returns 19, and position
	 * 104 falls in the two-position range 104-105 and returns 54.
	 */
	public static int getNumberClick(int position) {

		if (1 <= position && position <= 8) {
			return 1;
		}
		if (9 <= position && position <= 15) {
			return 2;
		}
		if (16 <= position && position <= 21) {
			return 3;
		}
		// The returned values do not follow from the position and are not in ascending order; each
		// is fixed per range, e.g. 22 gives 16 and 62 gives 94.
		if (22 <= position && position <= 25) {
			return 16;
		}
		if (26 <= position && position <= 28) {
			return 17;
		}
		if (29 <= position && position <= 43) {
			return 19;
		}
		if (44 <= position && position <= 46) {
			return 20;
		}
		if (47 <= position && position <= 49) {
			return 23;
		}
		if (50 <= position && position <= 52) {
			return 21;
		}
		if (53 <= position && position <= 55) {
			return 22;
		}
		if (56 <= position && position <= 58) {
			return 26;
		}
		if (59 <= position && position <= 61) {
			return 24;
		}
		if (62 <= position && position <= 64) {
			return 94;
		}
		if (65 <= position && position <= 67) {
			return 32;
		}
		if (68 <= position && position <= 70) {
			return 33;
		}
		if (71 <= position && position <= 73) {
			return 34;
		}
		if (74 <= position && position <= 76) {
			return 38;
		}
		if (77 <= position && position <= 79) {
			return 100;
		}
		if (80 <= position && position <= 82) {
			return 41;
		}
		if (83 <= position && position <= 85) {
			return 42;
		}
		if (86 <= position && position <= 88) {
			return 43;
		}
		if (89 <= position && position <= 91) {
			return 49;
		}
		// Some values repeat across ranges: 70 here and for 158-162, 79 for 224-228 and 253-260,
		// and 81 for 229-234 and 261-267.
		if (92 <= position && position <= 94) {
			return 70;
		}

		if (95 <= position && position <= 97) {
			return 56;
		}
		if (98 <= position && position <= 100) {
			return 55;
		}
		if (101 <= position && position <= 103) {
			return 57;
		}
		if (104 <= position && position <= 105) {
			return 54;
		}
		if (106 <= position && position <= 108) {
			return 96;
		}
		if (109 <= position && position <= 111) {
			return 97;
		}
		if (112 <= position && position <= 114) {
			return 98;
		}

		if (115 <= position && position <= 117) {
			return 99;
		}
		if (118 <= position && position <= 122) {
			return 62;
		}
		if (123 <= position && position <= 127) {
			return 67;
		}
		if (128 <= position && position <= 132) {
			return 66;
		}
		if (133 <= position && position <= 136) {
			return 64;
		}

		// Range widths vary from two positions (137-138, 282-283) to fifteen (29-43).
		if (137 <= position && position <= 138) {
			return 65;
		}
		if (139 <= position && position <= 144) {
			return 68;
		}
		if (145 <= position && position <= 149) {
			return 71;
		}
		if (150 <= position && position <= 157) {
			return 69;
		}
		if (158 <= position && position <= 162) {
			return 70;
		}

		if (163 <= position && position <= 167) {
			return 74;
		}
		if (168 <= position && position <= 173) {
			return 73;
		}
		if (174 <= position && position <= 177) {
			return 75;
		}
		if (178 <= position && position <= 182) {
			return 72;
		}
		if (183 <= position && position <= 187) {
			return 76;
		}

		if (188 <= position && position <= 192) {
			return 101;
		}
		if (193 <= position && position <= 197) {
			return 77;
		}
		if (198 <= position && position <= 203) {
			return 102;
		}
		if (204 <= position && position <= 207) {
			return 103;
		}
		if (208 <= position && position <= 216) {
			return 104;
		}

		if (217 <= position && position <= 223) {
			return 80;
		}
		if (224 <= position && position <= 228) {
			return 79;
		}
		if (229 <= position && position <= 234) {
			return 81;
		}
		if (235 <= position && position <= 243) {
			return 82;
		}
		if (244 <= position && position <= 252) {
			return 83;
		}
		
		if (253 <= position && position <= 260) {
			return 79;
		}
		if (261 <= position && position <= 267) {
			return 81;
		}
		if (268 <= position && position <= 272) {
			return 88;
		}
		if (273 <= position && position <= 277) {
			return 90;
		}
		if (278 <= position && position <= 281) {
			return 105;
		}

		if (282 <= position && position <= 283) {
			return 106;
		}
		if (284 <= position && position <= 288) {
			return 91;
		}
		if (289 <= position && position <= 292) {
			return 87;
		}
		if (293 <= position && position <= 296) {
			return 92;
		}
		if (297 <= position && position <= 300) {
			// This is the last range, so 300 is the highest position with a nonzero result.
			return 107;
		}
		return 0;
	}

	
	
}
