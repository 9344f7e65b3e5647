/*
 * Reads everything from its launching intent: the card details object under data, which fills five
 * text views, and hash_id, which is passed on untouched. The view fields carry no annotations
 * here; EIDConfirmationActivity_ViewBinding assigns them, so they must be bound before
 * readIntentData() touches them. Progress is fixed at 80.
 */
package com.ixdebex.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.OnClick;

import com.ixdebex.pojo.SignUp.EIDDetailPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.BaseActivity;

/**
 * Sign-up step after the back of the ID is read: shows the fields the server read from the card
 * ("data" extra). Next goes on to the selfie step with hash_id; Try again returns to the capture.
 */
public class EIDConfirmationActivity extends BaseActivity {

    ProgressBar progress;
    TextView tvProgress, tvEIDNumber, tvExpiryDate, tvName, tvDOB, tvNationality;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eid_confirmation);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        progress.setProgress(80);
        tvProgress.setText("80%");
        EIDDetailPojo.Data data = (EIDDetailPojo.Data) getIntent().getSerializableExtra("data");
        // Without a data extra the five text views keep whatever text the layout gives them.
        if (data != null) {
            tvEIDNumber.setText(data.getEmirates_id());
            tvDOB.setText(data.getDob());
            tvExpiryDate.setText(data.getEmirates_expiry());
            // First and last name are joined with one space, e.g. first A and last B show as A B.
            tvName.setText(data.getFirst_name() + " " + data.getLast_name());
            tvNationality.setText(data.getNationality());
        }
    }

    @OnClick
    public void onNextClick() {
        // If the launching intent had no hash_id, null is passed on under the same key.
        startActivity(new Intent(EIDConfirmationActivity.this, SignUpSelfieActivity.class)
                .putExtra("hash_id", getIntent().getStringExtra("hash_id")));
    }

    @OnClick
    public void onTryAgainClick() {
        finish();
    }
}
