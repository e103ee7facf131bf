/*
 * Static helpers that turn two dates into a whole-day count, convert a day count into weeks or
 * months, compute today's local midnight, load the months raw XML resource into a Months object
 * through Simple XML, and map small integer indexes to fixed text labels. Day counts travel
 * between these helpers as decimal strings: the output of getDateDiffString is the kind of input
 * that getWeeksDiffString, getMonthsDiffString and getWeeksViewString parse back with
 * Integer.parseInt. The class holds no state, so the methods can be called in any order.
 */
package com.quamenix.babyYearTwo;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.TimeZone;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class PregnancyHelper {

	/**
	 * Returns the absolute gap in whole days, truncated, and never less than 1. For example, dates
	 * 10 days apart give "10" in either argument order, and two instants 20 hours apart give "1".
	 */
	public static String getDateDiffString(Date dateOne, Date dateTwo, String timeUnit) {
		long timeOne = dateOne.getTime();
		long timeTwo = dateTwo.getTime();
		long oneDay = 1000 * 60 * 60 * 24;
		// Integer division drops partial days, so 36 hours gives 1.
		long delta = (timeTwo - timeOne) / oneDay;

		if (delta < 0) {
			delta *= -1;
		}

		if (delta == 0) {
			delta+=1;
		}
		return "" + delta;
	}

	/**
	 * Parses a decimal day count and returns the number of whole 7-day weeks, so "20" gives "2"
	 * and "6" gives "0". A non-numeric string makes parseInt throw NumberFormatException.
	 */
	public static String getWeeksDiffString(String numOfDays) {
		Integer intNumOfDays = Integer.parseInt(numOfDays);
		Integer intNumOfWeeks = intNumOfDays / 7;

		if (intNumOfWeeks == 0 && (intNumOfDays % 7) > 0) {
			intNumOfWeeks = 0;
		}

		return intNumOfWeeks.toString();
	}

	/**
	 * Uses fixed 30-day months, truncating, so "65" gives "2" and "29" gives "0". A non-numeric
	 * string makes parseInt throw NumberFormatException.
	 */
	public static String getMonthsDiffString(String numOfDays) {
		Integer intNumOfDays = Integer.parseInt(numOfDays);
		Integer intNumOfMonths = intNumOfDays / 30;

		if (intNumOfMonths == 0 && (intNumOfDays % 30) > 0) {
			intNumOfMonths = 0;
		}

		return intNumOfMonths.toString();
	}

	public static String getWeeksViewString(String numOfDays) {
		Integer intNumOfDays = Integer.parseInt(numOfDays);
		float intNumOfDaysPerWeek = 7;
		// Float division and then an int cast truncate toward zero, so "20" gives 2.857 and then
		// 2.
		Integer intNumOfWeeks = (int) (intNumOfDays / intNumOfDaysPerWeek);

		if (intNumOfWeeks == 0 && (intNumOfDays % intNumOfDaysPerWeek) > 0) {
			intNumOfWeeks = 0;
		}

		return intNumOfWeeks.toString();
	}

	// Today's local midnight
	public static long getTodayDateWithZeroTime() {
		long todayDate = new Date().getTime();
		// getOffset(long) includes any daylight-saving shift in effect at this instant.
		int offset = TimeZone.getDefault().getOffset(todayDate);
		// Example at UTC+2: local midnight is 22:00 UTC of the day before.
		todayDate = ((todayDate + offset) / (1000 * 60 * 60 * 24))
				* (1000 * 60 * 60 * 24) - offset;
		return todayDate;
	}

	/**
	 * On any parse failure the stack trace is printed and an empty Months is returned, so callers
	 * never get null from here. The raw stream is closed either way.
	 */
	public static Months getXmlData(Context context) {
		// The new Months is what the caller gets back if the read throws.
		Months months = new Months();
		InputStream xmlFile = context.getResources().openRawResource(
				R.raw.months);
		Serializer serializer = new Persister();
		try {
			months = serializer.read(Months.class, xmlFile);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// A failure while closing is ignored so that it does not replace the result.
			try { xmlFile.close(); } catch (IOException e) { }
		}

		return months;
	}

	// Counts 28-day months, rounding any remainder up
	public static String calculateNumOfMonths(int numOfDays) {
		// numOfDays / 28 is integer division before widening to double, so 30 days gives 1.0, and
		// the remainder of 2 then raises it to 2.0, which is index 1.
		double month = numOfDays / 28;
		if (numOfDays % 28 >= 1)
			month++;

		// The table is zero-based, so count 1 (1 to 28 days) maps to the first ordinal.
		return getArabicMonthNumber((int) month - 1);
	}

	/**
	 * Maps indexes 0 to 23 to fixed labels. Any other value matches no case and returns null.
	 */
	public static String getMonthName(int month) {
		String monthName = null;

		switch (month) {
		case 0:
			monthName = "الشهر الثالث عشر";
			break;
		case 1:
			monthName = "الشهر الرابع عشر";
			break;
		case 2:
			monthName = "الشهر الخامس عشر";
			break;
		case 3:
			monthName = "الشهر السادس عشر";
			break;
		case 4:
			monthName = "الشهر السابع عشر";
			break;
		case 5:
			monthName = "الشهر الثامن عشر";
			break;
		case 6:
			monthName = "الشهر التاسع عشر";
			break;
		case 7:
			monthName = "الشهر  العشرون";
			break;
		case 8:
			monthName = "الشهر  الحادي و العشرون";
			break;
		case 9:
			monthName = "الشهر  الثاني و العشرون";
			break;
		case 10:
			monthName = "الشهر  الثالث و العشرون";
			break;
		case 11:
			monthName = "الشهر  الرابع و العشرون";
			break;
		case 12:
			monthName = "الشهر  الخامس و العشرون";
			break;
		case 13:
			monthName = "الشهر  السادس و العشرون";
			break;
		case 14:
			monthName = "الشهر  السابع و العشرون";
			break;
		case 15:
			monthName = "الشهر  الثامن و العشرون";
			break;
		case 16:
			monthName = "الشهر  التاسع و العشرون";
			break;
		case 17:
			monthName = "الشهر الثلاثون";
			break;
		case 18:
			monthName = "الشهر  الحادي و الثلاثون";
			break;
		case 19:
			monthName = "الشهر  الثاني و الثلاثون";
			break;
		case 20:
			monthName = "الشهر  الثالث و الثلاثون";
			break;
		case 21:
			monthName = "الشهر  الرابع و الثلاثون";
			break;
		case 22:
			monthName = "الشهر  الخامس و الثلاثون";
			break;
		case 23:
			monthName = "الشهر  السادس و الثلاثون";
			break;

		}

		return monthName;
	}

	/**
	 * Maps indexes 0 to 35 to fixed ordinals and returns null for anything else. Through
	 * calculateNumOfMonths this covers 1 to 1008 days. Zero days gives index -1, and 1009 days
	 * gives index 36, and both return null.
	 */
	static String getArabicMonthNumber(int month) {
		String monthName = null;

		switch (month) {
		case 0:
			monthName = "الأول";
			break;
		case 1:
			monthName = "الثاني";
			break;
		case 2:
			monthName = "الثالث";
			break;
		case 3:
			monthName = "الرابع";
			break;
		case 4:
			monthName = "الخامس";
			break;
		case 5:
			monthName = "السادس";
			break;
		case 6:
			monthName = "السابع";
			break;
		case 7:
			monthName = "الثامن";
			break;
		case 8:
			monthName = "التاسع";
			break;
		case 9:
			monthName = "العاشر";
			break;
		case 10:
			monthName = "الحادي عشر";
			break;
		case 11:
			monthName = "الثاني عشر";
			break;
		case 12:
			monthName = "الثالث عشر";
			break;
		case 13:
			monthName = "الرابع عشر";
			break;
		case 14:
			monthName = "الخامس عشر";
			break;
		case 15:
			monthName = "السادس عشر";
			break;
		case 16:
			monthName = "السابع عشر";
			break;
		case 17:
			monthName = "الثامن عشر";
			break;
		case 18:
			monthName = "التاسع عشر";
			break;
		case 19:
			monthName = "العشرون";
			break;
		case 20:
			monthName = "الحادي و العشرون";
			break;
		case 21:
			monthName = "الثاني و العشرون";
			break;
		case 22:
			monthName = "الثالث و العشرون";
			break;
		case 23:
			monthName = "الرابع و العشرون";
			break;
		case 24:
			monthName = "الخامس و العشرون";
			break;
		case 25:
			monthName = "السادس و العشرون";
			break;
		case 26:
			monthName = "السابع و العشرون";
			break;
		case 27:
			monthName = "الثامن و العشرون";
			break;
		case 28:
			monthName = "التاسع و العشرون";
			break;
		case 29:
			monthName = "الثلاثون";
			break;
		case 30:
			monthName = "الحادي و الثلاثون";
			break;
		case 31:
			monthName = "الثاني و الثلاثون";
			break;
		case 32:
			monthName = "الثالث و الثلاثون";
			break;
		case 33:
			monthName = "الرابع و الثلاثون";
			break;
		case 34:
			monthName = "الخامس و الثلاثون";
			break;
		case 35:
			monthName = "السادس و الثلاثون";
			break;

		}

		return monthName;
	}
}
