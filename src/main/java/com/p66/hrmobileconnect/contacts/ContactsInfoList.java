/*
 * Supplies the fixed contact directory as a new Vector of ContactsInfo entries, sorted
 * case-insensitively by title. Each entry is six strings. The last three are phone numbers, and an
 * empty string marks an unused slot. The sort fixes the order, so entries can be added here in any
 * order. The entry titled "Workers Comp" is the title ContactsDetails tests for when it relabels
 * its three number rows.
 */
package com.p66.hrmobileconnect.contacts;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class ContactsInfoList {

	
	/**
	 * Returns a vector with all ContactsInfo objects in alphabetical order.
	 */
	public static Vector<ContactsInfo> getUserList(){

		// A new Vector on every call, so changes a caller makes do not reach the next call.
		Vector<ContactsInfo> contactslist = new Vector<ContactsInfo>();

		contactslist.add(new ContactsInfo("Aetna - Medical Benefits & Claims","apps_aetna_health","","855-267-4184","",""));
		contactslist.add(new ContactsInfo("Aetna 24 Hour Nurseline","apps_aetna_health","","800-556-1555","",""));
		contactslist.add(new ContactsInfo("Bank of America (HSA)","apps_boa","" ,"877-785-6698","",""));
		contactslist.add(new ContactsInfo("Benefits Center","p66_logo","","800-555-0101","646-555-0102",""));
		contactslist.add(new ContactsInfo("Blue Cross Blue Shield - Medical Benefits and Claims","apps_bluecrossshield" ,"","855-594-4233","",""));
		contactslist.add(new ContactsInfo("Blue Cross Blue Shield 24 Hour Nurseline","apps_bluecrossshield","","866-412-8795","",""));
		contactslist.add(new ContactsInfo("CVS Caremark","apps_cvs","","888-208-9634","",""));
		contactslist.add(new ContactsInfo("FSA/ Fitness Credit","apps_fsa","","800-555-0101","",""));
		contactslist.add(new ContactsInfo("Grand Rounds","apps_grandrounds" ,"","844-339-6732","",""));
		contactslist.add(new ContactsInfo("HR Connections","p66_logo","","855-555-0103","918-555-0104",""));
		contactslist.add(new ContactsInfo("IT ServiceDesk","p66_logo","","855-555-0105","918-555-0106",""));
		contactslist.add(new ContactsInfo("Kaiser HMO - California Medical Benefits & Claims","apps_kaiser","","800-464-4000","",""));
		contactslist.add(new ContactsInfo("Kaiser HMO - Washington","apps_kaiser_washington","","888-901-4636","",""));
		contactslist.add(new ContactsInfo("Merrill Lynch","apps_merrill","","877-785-6698","",""));
		contactslist.add(new ContactsInfo("MetLife Dental","apps_metlife","","855-837-6381","",""));
		contactslist.add(new ContactsInfo("Vanguard","apps_vanguard","","800-523-1188","",""));
		contactslist.add(new ContactsInfo("Travel P66","p66_logo","" ,"312-555-0107","",""));
		contactslist.add(new ContactsInfo("VSP - Vision Benefits and Claims","apps_vsp","","800-877-7195","",""));
		// The only entry with a non-empty third argument, formed by joining an empty string to the
		// text.
		contactslist.add(new ContactsInfo("Post-Accident Drug and Alcohol Testing","p66_logo","" +
				"Contact to schedule a post-accident drug and alcohol test","855-555-0108","",""));
		contactslist.add(new ContactsInfo("The Hartford – LTD Claims" ,"apps_hartford","","888-563-1124","",""));
		contactslist.add(new ContactsInfo("Cigna Global Health Benefits (U.S. Expats)" ,"apps_cigna","","800-441-2668","",""));
		// The only entry with all three trailing number slots filled.
		contactslist.add(new ContactsInfo("Workers Comp","p66_logo","","866-555-0109","888-555-0110","866-555-0111"));
		
		contactslist.add(new ContactsInfo("P66 Legal Claims Center","p66_logo" ,"","888-555-0112","",""));
		contactslist.add(new ContactsInfo("MDLive (BCBSTX)","apps_mdlive","","888-680-8646","",""));
		contactslist.add(new ContactsInfo("Teladoc (Aetna)","apps_teladoc","","855-835-2362","",""));
		contactslist.add(new ContactsInfo("Resources for Living","apps_eap","","844-766-7351","",""));
		contactslist.add(new ContactsInfo("Virgin Pulse","apps_virgin","","888-671-9395","",""));
		contactslist.add(new ContactsInfo("Zurich – Life and AD&D","apps_zurich","","800-206-8826","",""));
		

		//Sort the list
		Collections.sort(contactslist, new Comparator<ContactsInfo>() {
		    @Override
		    public int compare(ContactsInfo lhs, ContactsInfo rhs) {
		        // Compares character by character after case folding, so a digit sorts before a
		        // letter: "P66 Legal Claims Center" comes before "Post-Accident…" because '6' is
		        // below 'o'. Every title must be non-null for this call to work.
		        return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
		    }
		});

		return contactslist;
	}
}
