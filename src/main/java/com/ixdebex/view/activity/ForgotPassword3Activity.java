/*
 * Collects the new four-digit reset PIN in a PIN entry field and forwards it to
 * ForgotPassword4Activity for confirmation, along with the "hash" extra this activity was started
 * with. The activity registers itself as the field's TextWatcher. After each edit,
 * afterTextChanged shows the clickable btnSubmit layout only while the text has exactly four
 * characters, and shows btnUnselect otherwise. The click wiring from btnSubmit to submitPwd is
 * done in ForgotPassword3Activity_ViewBinding.
 */
package com.ixdebex.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.PinEntryEditTextCustom;

public class ForgotPassword3Activity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tvPwd)
    PinEntryEditTextCustom tvPwd;

    @BindView(R.id.btnNext)
    RelativeLayout btnSubmit;

    @BindView(R.id.btnUnselect)
    Button btnUnselect;

    @BindView(R.id.tvToolHead)
    TextView tvToolHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password3);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        // The action-bar title is blanked above, so this toolbar TextView carries the visible
        // heading.
        tvToolHead.setText("Reset Password");

        toggleKeyboard(this);

        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_icon_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initListeners() {
        super.initListeners();


        // Focus is requested before the watcher is attached; setShowSoftInputOnFocus exists only
        // from API 21, hence the runtime version check.
        tvPwd.requestFocus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvPwd.setShowSoftInputOnFocus(true);
        }
        // Registering this activity as the watcher routes every edit of the PIN field to
        // afterTextChanged below.
        tvPwd.addTextChangedListener(this);

    }

    @OnClick
    public void submitPwd(){
        // Both values travel as extras: "pwd" is the first entry that step 4 compares the retyped
        // PIN against, and "hash" is copied from this activity's own intent.
        Intent intent = new Intent(ForgotPassword3Activity.this, ForgotPassword4Activity.class);
        intent.putExtra("pwd", tvPwd.getText().toString());
        intent.putExtra("hash", getIntent().getStringExtra("hash"));
        startActivity(intent);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Example: typing a third digit gives length 3, so btnUnselect shows and btnSubmit hides;
        // the fourth digit flips them, and deleting back below four hides submit again.
        if(s.toString().length()==4){
            btnUnselect.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
        }else{
            btnUnselect.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
        }
    }


}
