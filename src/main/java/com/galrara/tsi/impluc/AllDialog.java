/*
 * A dialog that shows a pending purchase and lets the user pick the default payment, the China
 * Mobile payment or closing. It passes the stored order fields to a ChoiceListener. TSIHelperUC
 * creates it with itself as the listener when the server returns a billing code. The buttons only
 * call the listener and never dismiss the dialog themselves, so the listener has to close it.
 */
package com.galrara.tsi.impluc;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galrara.tsi.ChoiceListener;

public class AllDialog extends Dialog {

	private int mType;
	private View mView;

	public static final int DIALOG_CHOICEAGESET = 1;

	private ChoiceListener mChoiceAgeSetListener;
	
	Activity mActivity;

    String money;
    String description;
    String serverId;
    String ext;

	/**
	 * Touching outside the dialog does not dismiss it, so the listener's methods are the intended
	 * way out. All four order strings are kept unchanged for the button callbacks.
	 */
	public AllDialog(Activity context, int type,
			ChoiceListener choiceListener,String money, String description, String serverId, String ext) {
		super(context, R.style.Theme_Dialog);
		setCanceledOnTouchOutside(false);
		mContext = context;
		mType = type;
		mChoiceAgeSetListener = choiceListener;
		this.money = money;
		this.description = description;
		this.serverId = serverId;
		this.ext = ext;
	}

	private Activity mContext;



	/**
	 * Only DIALOG_CHOICEAGESET builds content. Any other type leaves the dialog with no content
	 * view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		switch (mType) {

		case DIALOG_CHOICEAGESET:
			createChoiceAgeSetControlListBox();
			break;
		}

		super.onCreate(savedInstanceState);
	}

	private void createChoiceAgeSetControlListBox() {
		mView = getLayoutInflater().inflate(R.layout.choice_ageset, null);

		TextView pay_name = (TextView) mView.findViewById(R.id.pay_name);
		pay_name.setText("\"" + description + "\"");

		TextView pay_value = (TextView) mView.findViewById(R.id.pay_value);
		// Money is read in hundredths of a yuan and must parse as an integer for the whole-number
		// test. For example, "200" gives 2 and is shown as "2元", while "150" gives 1.5 and is
		// shown as "1.5元".
		float amount = Float.valueOf(money);
		boolean isInt = Integer.valueOf(money) % 100 == 0;
		amount = amount / 100f;
		if (isInt) {
			int amounti = (int) amount;
			pay_value.setText("花费" + "\"" + amounti + "元" + "\"");
		} else {
			pay_value.setText("花费" + "\"" + amount + "元" + "\"");
		}

		Button choice_default = (Button) mView.findViewById(R.id.choice_default);
		choice_default.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null listener turns every button into a no-op.
				if (mChoiceAgeSetListener != null) {
					mChoiceAgeSetListener
							.selectDefault(mContext, money, description, serverId, ext);
				}
			}
		});

		Button choice_cm = (Button) mView.findViewById(R.id.choice_cm);
		choice_cm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mChoiceAgeSetListener != null) {
					mChoiceAgeSetListener
							.selectCM(mContext, money, description, serverId, ext);
				}
			}
		});

		Button choice_close = (Button) mView.findViewById(R.id.choice_close);
		choice_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mChoiceAgeSetListener != null) {
					mChoiceAgeSetListener.cancelPay();
				}
			}
		});

		setContentView(mView);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

}
