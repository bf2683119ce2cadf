/*
 * Orders CustomFolder entries by their desc text through the default-locale Collator, letting a
 * second comparison on filtered, whitespace-stripped text decide whenever the raw texts differ.
 */
package com.fentedex.powerclean.activity;

import java.text.Collator;
import java.util.Comparator;

import com.fentedex.powerclean.model.bean.CustomFolder;
import com.fentedex.util.DateStringUtils;

class CustomItemComparator implements Comparator<CustomFolder> {
	final CustomListAddActivity activity;

	CustomItemComparator(final CustomListAddActivity acti) {
		activity = acti;
		collator = Collator.getInstance();
	}

	Collator collator;

	public int compare(CustomFolder object1, CustomFolder object2) {


		// The raw comparison only chooses the path: equal raw desc gives 0, and otherwise the sign
		// comes from the filtered comparison.
		if (collator.compare(object1.desc, object2.desc) <= 0) {
			if (collator.compare(object1.desc, object2.desc) == 0) {
				return 0;
			} else {
				// Compare again with filtered characters and whitespace removed
				if (collator.compare(DateStringUtils.filter(object1.desc).replaceAll("\\s*", ""), DateStringUtils.filter(
						object2.desc).replaceAll("\\s*", "")) < 0) {
					return -1;
				} else if (collator.compare(DateStringUtils.filter(object1.desc).replaceAll("\\s*", ""), DateStringUtils
						.filter(object2.desc).replaceAll("\\s*", "")) == 0) {

					return 0;
				} else if (collator.compare(DateStringUtils.filter(object1.desc).replaceAll("\\s*", ""), DateStringUtils
						.filter(object2.desc).replaceAll("\\s*", "")) <= 0) {
					return 0;
				} else {
					return 1;
				}
			}
		} else {
			// Swapping the arguments and negating makes the filtered comparison always run with
			// the raw-smaller desc first; for example "b" against "a" yields minus compare("a",
			// "b").
			return -compare(object2, object1);
		}

	}

}
