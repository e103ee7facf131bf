/*
 * Shows a child's age and the matching second-year month and skill text, from a birth date either
 * saved in preferences or picked on screen. onCreate reads the stored birth millis. Zero shows the
 * picker layout; otherwise calculateSharedPrefValues computes days and months, schedules a weekly
 * alarm and fills the age fields. The OK handler does the same for a picked date within the last
 * 1095 days, and sets saveSharedPref so that onStop stores it. getXmlData parses the month and
 * skill lists that updateMonthText and changeMonthDetails index by ageInMonths, which the back and
 * next buttons step down to 12 and up to 35.
 */
package com.quamenix.babyYearTwo;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class MainBabyYearTwoActivity extends Activity implements AdListener {

	private DatePicker dp;
	private TextView okText, MonthDetails, closeBtn, numOfWeeksText, numOfDaysText, babyDetails, MonthsHeaderTxt, skillOne, monthTxt;
	private LinearLayout newLayout, existinglayout, main, MonthsView, linksView; 
	private RelativeLayout pregView;
	private Months months;
	private Skills skills;
	private String MonthNumString;
	private Date currentDate, birthDate, startDate; 
	private ImageView back, next, pregText, monthsText, linksText;
	private InterstitialAd interstitial;
	private Long savedValueInSharedPref;
	/**
	 * ageInMonths starts as the age computed from the birth date and is then moved by backClicked
	 * and nextClicked to pick the month shown; it stays 0 while no date has been set.
	 */
	private int MonthNumber, savedMonthValueInSharedPref, ageInMonths;
	/**
	 * Set only when a picked date passes the OK check, and always together with birthDate; it
	 * makes onStop persist that date.
	 */
	private Boolean saveSharedPref = false;

	/**
	 * day holds the birth weekday from Date.getDay (0 for Sunday) and is read by
	 * setRepeatingAlarm; being static, it is shared by every instance.
	 */
	public static int day, age;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainpregnancy);

		LinksGenerator.createLinks(this);


		currentDate = new Date();
		dp = (DatePicker) findViewById(R.id.datePicker1);
		okText = (TextView) findViewById(R.id.textView2);
		numOfWeeksText = (TextView) findViewById(R.id.textView3);
		numOfDaysText = (TextView) findViewById(R.id.textView5);
		newLayout = (LinearLayout) findViewById(R.id.newUser);
		existinglayout = (LinearLayout) findViewById(R.id.existingUser);
		main = (LinearLayout) findViewById(R.id.mainViewApp);
		pregView = (RelativeLayout) findViewById(R.id.pregnancyView);
		MonthsView = (LinearLayout) findViewById(R.id.monthsView);
		linksView = (LinearLayout) findViewById(R.id.linksView);
		pregText = (ImageView) findViewById(R.id.preg);
		monthsText = (ImageView) findViewById(R.id.month);
		linksText = (ImageView) findViewById(R.id.links);
		monthTxt = (TextView) findViewById(R.id.monthsText);

		closeBtn = (TextView) findViewById(R.id.closeBtn);
		skillOne = (TextView) findViewById(R.id.skillOne);

		adMob();

		// A stored value of 0, which is also the getLong default, means no birth date has been
		// saved.
		SharedPreferences settings = getSharedPreferences("MY_PREF", Context.MODE_PRIVATE);
		savedValueInSharedPref = settings.getLong("tvalue", 0);

		SharedPreferences setting = getSharedPreferences("MY_PREF_MONTH", Context.MODE_PRIVATE);
		savedMonthValueInSharedPref = setting.getInt("tvalue1", 0);

		if(savedValueInSharedPref == 0){
			newLayout.setVisibility(View.VISIBLE);
			existinglayout.setVisibility(View.GONE);
			closeBtn.setVisibility(View.INVISIBLE);
		}
		else{
			// Runs before getXmlData, which works because this path only fills the age text views
			// and not the month or skill views.
			calculateSharedPrefValues();
		}
		// For a new user ageInMonths is still 0 here, so the months tab starts hidden.
		if(ageInMonths < 12){
			monthsText.setVisibility(View.INVISIBLE);
		}else{
			this.monthsText.setVisibility(View.VISIBLE);
		}

		okText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The deprecated Date constructor takes years since 1900 and a 0-based month,
				// which matches DatePicker.getMonth; the time is local midnight.
				Date newselectedDate =  new Date(dp.getYear() - 1900,dp.getMonth(), dp.getDayOfMonth());
				Date newBirthDate = new Date(newselectedDate.getTime());
				// 94608000000 ms is 1095 days (3 × 365 × 86,400,000), roughly the last three years.
				Date threeYearsBefore = new Date(new Date().getTime() - 94608000000l);
				Date todayDate = new Date();
				// The interstitial is shown on every OK tap, before the date is checked.
				interstitial.show();
				// Both bounds are strict: a date at or before the 1095-day mark, or not earlier
				// than now, gets the toast instead.
				if(newselectedDate.getTime() > threeYearsBefore.getTime() && newselectedDate.getTime() < todayDate.getTime())
				{
					// getDay gives 0 for Sunday through 6 for Saturday; setRepeatingAlarm adds 1
					// to match Calendar.SUNDAY (1) through Calendar.SATURDAY (7), so a Tuesday
					// birth gives 2 here and 3 there.
					day = newselectedDate.getDay();
					birthDate = newBirthDate;
					setRepeatingAlarm();
					saveSharedPref = true;
					closeBtn.setVisibility(View.VISIBLE);
					newLayout.setVisibility(View.GONE);
					existinglayout.setVisibility(View.VISIBLE);
					String numberOfDays = PregnancyHelper.getDateDiffString(currentDate, newBirthDate, "d");
					// getAge expects the same years-since-1900 form as the Date constructor above.
					ageInMonths = MainBabyYearTwoActivity.this.getAge(dp.getYear() -1900, 
							dp.getMonth(), 
							dp.getDayOfMonth());
					updateText(String.valueOf(ageInMonths), numberOfDays);

					if(ageInMonths >= 12){
						// skills has already been parsed by getXmlData in onCreate; skillIndex
						// maps the age to a list position.
						Skill selectedSkill = skills.getSkillsList().get(skillIndex());
						skillOne.setText(Html.fromHtml(selectedSkill.getSkillInfo()));
					}else{
						skillOne.setText(Html.fromHtml("إذا كان عمر طفلك اقل من عام نرجو تثبيت تطبيق  <a href=\"http://apps.example/first-year/\">انـا و طفلي في عامه الاول </a>"));
						skillOne.setMovementMethod(LinkMovementMethod.getInstance());
					}
				}else{
					Context context = getApplicationContext();
					CharSequence text = "الرجاء اختيار تاريخ صحيح";
					int duration = Toast.LENGTH_SHORT;

					Toast toast = Toast.makeText(context, text, duration);
					toast.show();
				}
				if(ageInMonths < 12){
					monthsText.setVisibility(View.INVISIBLE);
				}else{
					monthsText.setVisibility(View.VISIBLE);
				}
			}
		});

		pregText.setOnClickListener(new OnClickListener(){
			public void onClick(View view) {
				pregText.setImageResource(R.drawable.selpreg);
				monthsText.setImageResource(R.drawable.months);
				linksText.setImageResource(R.drawable.links);
				pregView.setVisibility(View.VISIBLE);	
				MonthsView.setVisibility(View.GONE);
				linksView.setVisibility(View.GONE);
			}
		});

		monthsText.setOnClickListener(new OnClickListener(){
			public void onClick(View view) {
				// Ignored while ageInMonths is under 12, which matches the tab being hidden then.
				if(ageInMonths >= 12){
					changeMonthDetails();
					interstitial.show();
					monthsText.setImageResource(R.drawable.selmonths);
					pregText.setImageResource(R.drawable.preg);
					linksText.setImageResource(R.drawable.links);
					pregView.setVisibility(View.GONE);	
					MonthsView.setVisibility(View.VISIBLE);
					linksView.setVisibility(View.GONE);
				}	
			}
		});

		linksText.setOnClickListener(new OnClickListener(){
			public void onClick(View view) {
				linksText.setImageResource(R.drawable.sellinks);
				pregText.setImageResource(R.drawable.preg);
				monthsText.setImageResource(R.drawable.months);
				pregView.setVisibility(View.GONE);	
				MonthsView.setVisibility(View.GONE);
				linksView.setVisibility(View.VISIBLE);
			}
		});


		MonthNumber = 0;
		// Parsed before changeMonthDetails at the end of onCreate, which reads both lists.
		getXmlData();

		back = (ImageView) findViewById(R.id.imageView1);
		next = (ImageView) findViewById(R.id.imageView2);
		MonthDetails = (TextView) findViewById(R.id.myText);
		babyDetails = (TextView) findViewById(R.id.babyDetails);
		MonthsHeaderTxt = (TextView) findViewById(R.id.headerText);

		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				backClicked();
			}
		});

		next.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				nextClicked();
			}
		});

		closeBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {	
				newLayout.setVisibility(View.GONE);
				existinglayout.setVisibility(View.VISIBLE);
			}
		});
		// Must follow getXmlData and the lookups of MonthDetails, babyDetails and MonthsHeaderTxt,
		// because updateMonthText uses all of them.
		changeMonthDetails();
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		easyTracker.activityStart(this);
	}

	/**
	 * Counts whole months from the given date (year minus 1900, 0-based month) to today: the month
	 * difference plus twelve per year, less one if today's day of month is before the birth day.
	 * For example, with today on day 10 of month 5 in year Y and a birth on day 20 of month 3 in
	 * Y-1, this gives 5-3+12 = 14, then 13.
	 */
	public int getAge(int _year, int _month, int _day) {

		GregorianCalendar cal = new GregorianCalendar();
		int y, m, d, a;

		y = cal.get(Calendar.YEAR);
		m = cal.get(Calendar.MONTH);
		d = cal.get(Calendar.DAY_OF_MONTH);
		cal.set(_year + 1900, _month, _day);
		a = m - _month + (y - (_year + 1900)) * 12;
		// the current month is not complete yet
		if(a>0&&_day>d)
			a--;
		return a;
	}

	private void changeMonthDetails() {
		// MonthNumString is only set by updateText, so before any birth date exists MonthNumber
		// keeps its initial 0.
		if(MonthNumString != null){
			// MonthNumber marks the month that updateMonthText prefixes as the current one.
			MonthNumber = Integer.parseInt(MonthNumString);
		}	
		updateMonthText();

		if(ageInMonths >= 12){
			Skill selectedSkill = skills.getSkillsList().get(skillIndex());
			skillOne.setText(Html.fromHtml(selectedSkill.getSkillInfo()));
		}else{
			skillOne.setText(Html.fromHtml("إذا كان عمر طفلك اقل من عام نرجو تثبيت تطبيق  <a href=\"http://apps.example/first-year/\">انـا و طفلي في عامه الاول </a>"));
			skillOne.setMovementMethod(LinkMovementMethod.getInstance());
		}			
	}

	// Skills are indexed from month 12, so index 0 is the first month of year two; ages of 24
	// months and over are folded back by 12 to stay within that range, and ageInMonths itself
	// keeps the child's age.
	private int skillIndex() {
		return ageInMonths >= 24 ? ageInMonths - 24 : ageInMonths - 12;
	}

	/**
	 * Schedules TimeAlarm broadcasts at 15:16:30 each week, on the birth weekday stored in day.
	 */
	public void setRepeatingAlarm(){
		Calendar calNow = Calendar.getInstance();
		Calendar calSet = (Calendar) calNow.clone();

		calSet.set(Calendar.HOUR_OF_DAY, 15);
		calSet.set(Calendar.MINUTE, 16);
		calSet.set(Calendar.SECOND, 30);
		// Setting DAY_OF_WEEK keeps the current week, so the chosen weekday may already be past;
		// the check below handles that case.
		calSet.set(Calendar.DAY_OF_WEEK, MainBabyYearTwoActivity.day + 1);

		Intent intent = new Intent(getBaseContext(), TimeAlarm.class);
		// The request code and intent are the same on every call, so each call reuses the
		// PendingIntent and setRepeating replaces the earlier alarm rather than adding a second
		// one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(),
				1, intent, 0);

		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		// if the time has already passed, move it one week later
		if (calSet.compareTo(calNow) <= 0) {
			calSet.add(Calendar.DATE, 7);
		}

		// INTERVAL_DAY * 7 makes the alarm repeat weekly from the first trigger.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY * 7, pendingIntent);
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		// Only the date last accepted in the OK handler is saved, not a picker moved since; a
		// saved value of 0 is what onCreate reads as no birth date.
		if(saveSharedPref){
			SharedPreferences settings = getSharedPreferences("MY_PREF", Context.MODE_PRIVATE);

			long todayDate = PregnancyHelper.getTodayDateWithZeroTime();
			// birthDate is non-null here because saveSharedPref is only set alongside it.
			long prefDate = birthDate.getTime();

			// A birth date of today is not stored, so the next start stays in the new-user view.
			if(prefDate != todayDate){

				//Save preference	
				SharedPreferences.Editor editor = settings.edit();
				editor.putLong("tvalue", prefDate);
				editor.commit();
			}
		}

		// Rewrites the month value read in onCreate; nothing in this class changes it.
		SharedPreferences monthsOption = getSharedPreferences("MY_PREF_MONTH", Context.MODE_PRIVATE);
		SharedPreferences.Editor monthEditor = monthsOption.edit();
		monthEditor.putInt("tvalue1", savedMonthValueInSharedPref);
		monthEditor.commit();
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		easyTracker.activityStop(this);
	}

	@Override
	protected void onResume(){
		super.onResume();
		NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears all of this app's posted notifications whenever the activity comes to the front.
		nMgr.cancelAll();
	}

	private void calculateSharedPrefValues() {
		// Rebuilds the birth date from the stored millis, then follows the same steps as the OK
		// handler, without the range check.
		birthDate = new Date(savedValueInSharedPref);
		startDate = new Date(savedValueInSharedPref);
		day = startDate.getDay();
		setRepeatingAlarm();

		newLayout.setVisibility(View.GONE);
		existinglayout.setVisibility(View.VISIBLE);
		String numberOfDays = PregnancyHelper.getDateDiffString(currentDate, birthDate, "d");
		// Date.getYear gives years since 1900 and getMonth is 0-based, which is the form getAge
		// takes.
		ageInMonths = this.getAge(birthDate.getYear(), birthDate.getMonth(), birthDate.getDate());
		updateText(String.valueOf(ageInMonths), numberOfDays);
	}

	private void updateText(String numOfMonthsString, String numOfDaysString) {

		// MonthNumString is derived from the day count by PregnancyHelper, not from the month
		// argument.
		MonthNumString = PregnancyHelper.getMonthsDiffString(numOfDaysString);
		String monthName = PregnancyHelper.getArabicMonthNumber(Integer.parseInt(numOfMonthsString));
		// Parsing and reformatting drops leading zeros, so "07" becomes "7", before the week count
		// is worked out; a non-numeric string throws NumberFormatException.
		String numOfDaysStringTwo =  String.valueOf(Integer.parseInt(numOfDaysString));

		numOfDaysText.setText(numOfDaysString);
		numOfWeeksText.setText(PregnancyHelper.getWeeksDiffString(numOfDaysStringTwo));
		monthTxt.setText(monthName);
	}

	/**
	 * Parse failures are only logged, leaving the empty Months or Skills from the constructors,
	 * whose list is null, so later get calls throw. Both raw streams are closed either way.
	 */
	private void getXmlData(){
		months = new Months();
		skills = new Skills();
		InputStream xmlFile = getResources().openRawResource(R.raw.months);
		// One Persister reads both resources.
		Serializer serializer = new Persister();
		try {
			months = serializer.read(Months.class, xmlFile);
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			try { xmlFile.close(); } catch (IOException e) { }
		}
		InputStream skillXmlFile = getResources().openRawResource(R.raw.skills);
		try {
			skills = serializer.read(Skills.class,skillXmlFile);
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			try { skillXmlFile.close(); } catch (IOException e) { }
		}

	}

	private void updateMonthText() {
		Month selectedMonth;	
		// Clamps a negative age to 0 so that the list lookup below starts at a valid position.
		if(ageInMonths < 0){
			ageInMonths = 0;
		}
		// From 12 months on, index 0 is the thirteenth month, as in the header below.
		if(ageInMonths >= 12){
			// With nextClicked capping the age at 35, this reads positions 0 to 23, and the branch
			// below reads 0 to 11, so the months resource must cover both ranges.
			selectedMonth = months.getMonthsList().get(ageInMonths - 12);
		}else{
			selectedMonth = months.getMonthsList().get(ageInMonths);
		}				
		MonthDetails.setText(Html.fromHtml(selectedMonth.getMonthInfo()));
		babyDetails.setText(Html.fromHtml(selectedMonth.getImageUrl()));
		// The "currently" prefix appears only when the month on view equals MonthNumber.
		if(MonthNumString != null && MonthNumber == ageInMonths){
			MonthsHeaderTxt.setText("حاليا -" + " " + PregnancyHelper.getMonthName(ageInMonths-12));
		}else{
			MonthsHeaderTxt.setText(PregnancyHelper.getMonthName(ageInMonths-12));
		}
	}

	private void adMob() {		
		// Requests a single interstitial when the activity is created; onReceiveAd shows it as
		// soon as it loads, and the button handlers call show again later.
		interstitial = new InterstitialAd(this, "YOUR_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(this);
	}

	public void onDismissScreen(Ad arg0) {
	}

	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
	}

	public void onLeaveApplication(Ad arg0) {
	}

	public void onPresentScreen(Ad arg0) {
	}

	public void onReceiveAd(Ad ad) {
		if (ad == interstitial) {
			interstitial.show();
		} 	
	}

	private void backClicked(){
		// Back stops at 12: at 12 it redraws the same month, and under 12 nothing is redrawn.
		if(ageInMonths >=12){
			if(ageInMonths>12){
				ageInMonths = ageInMonths-1;
			}
			updateMonthText();
		}
		// The ad is shown on every tap, whether or not the month changed.
		interstitial.show();
	}

	private void nextClicked(){
		// Next stops at 35 in the same way; above 35 nothing is redrawn.
		if(ageInMonths<=35){
			if(ageInMonths < 35){
				ageInMonths = ageInMonths + 1;
			}
			updateMonthText();
		}
		interstitial.show();
	}

	//implements menu
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		//Inflate the menu; this adds items to the action bar if it is present. 
		inflater.inflate(R.menu.menu, menu);

		return true;
	}


	public boolean onOptionsItemSelected(MenuItem item) {
		// item1 reopens the picker layout; saveSharedPref and birthDate keep their values until a
		// new date is accepted.
		if (item.getItemId() == R.id.item1) {
			newLayout.setVisibility(View.VISIBLE);
			existinglayout.setVisibility(View.GONE);
		}    	
		if (item.getItemId() == R.id.item2) {
			AlertDialog alt_bld = new AlertDialog.Builder(this).create();
			SpannableString s = new SpannableString("شكرا لاستخدامكم تطبيقاتنا \n\n\nتطبيقاتنا:\nhttp://apps.example/\n\nللتواصل:\n\nsupport@example.com");
			// Linkify turns the web address in the text into a clickable span.
			Linkify.addLinks(s, Linkify.WEB_URLS);
			alt_bld.setMessage(s);
			alt_bld.setCancelable(true);
			alt_bld.setButton("خروج",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			// show() builds the dialog's views, so the message TextView looked up next exists only
			// after this call.
			alt_bld.show();

			((TextView)alt_bld.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
		} 
		// Both items fall through to the superclass, whose result is returned.
		return super.onOptionsItemSelected(item);
	}
}
