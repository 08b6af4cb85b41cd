package com.p66.hrmobileconnect.contacts;

/**
 * One directory entry: its title, the name of its drawable, a description and up to three
 * numbers. Unused fields are empty strings.
 */
public class ContactsInfo {
	private String title;
	private String image;
	private String textMssg;
	private String number1;
	private String number2;
	private String number3;

	public ContactsInfo(String title, String image, String textMssg, String number1, String number2, String number3) {
		this.title = title;
		this.image = image;
		this.textMssg = textMssg;
		this.number1 = number1;
		this.number2 = number2;
		this.number3 = number3;
	}

	public String getTitle() {
		return title;
	}
	public String getImage() {
		return image;
	}
	public String getTextMssg() {
		return textMssg;
	}
	public String getNumber1() {
		return number1;
	}
	public String getNumber2() {
		return number2;
	}
	public String getNumber3() {
		return number3;
	}
}
