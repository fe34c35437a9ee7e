/*
 * Shows a fixed contact block on the info layout and opens an email app picker when the email line
 * is tapped; pressing back returns to MainActivity with a zoom animation.
 */
package com.ixmera.sirravindrajadeja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

public class DeveloperPage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.infopage);
		TextView TVdeveloper = (TextView) findViewById(R.id.infoTV);
		TextView TVemail = (TextView) findViewById(R.id.infoemailTV);

		String companyname = "Sample Company Ltd";

		String road = "#100, 1st Floor, Example Main Road,";
		String location = "Sector - 1 Sample Layout,";
		String area = "Sample City, Sample State,";
		String pin = "Pin – 000 000, Country";
		String number = "Tel: +00 - 000 - 0000 0000 ";

		// Joins the parts into one text block with a newline after each, plus an empty line before
		// the phone number.
		TVdeveloper.setText(companyname + "\n" + road + "\n" + location + "\n"+ area + "\n" + pin +"\n" +"\n" + number);

		// adding EMAIL ID
		TVemail.setText(Html.fromHtml("Email : <u>contact@company.example</u>"));
		TVemail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent email = new Intent(Intent.ACTION_SEND);
				email.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "contact@company.example" });
				email.putExtra(Intent.EXTRA_SUBJECT, "Rajni Kant Jokes Application");
				// The message/rfc822 type narrows the picker to apps that handle email, and
				// createChooser shows the picker each time instead of using a default app.
				email.setType("message/rfc822");
				startActivity(Intent.createChooser(email,
						"Choose an Email client :"));
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Back starts MainActivity and finishes this page, so the main screen is opened anew and
		// this page does not stay on the back stack.
		startActivity(new Intent(DeveloperPage.this, MainActivity.class));
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		finish();
		super.onBackPressed();
	}
}
