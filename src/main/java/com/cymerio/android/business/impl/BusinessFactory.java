/*
 * Static factory that returns the business implementations behind their interfaces. Each call
 * builds a new instance rather than reusing one.
 */
package com.cymerio.android.business.impl;

import com.cymerio.android.business.spec.EventBusiness;
import com.cymerio.android.business.spec.PreferencesBusiness;
import com.cymerio.android.business.spec.ProfileBusiness;

public class BusinessFactory {
	
	public static PreferencesBusiness createPreferencesBusiness() {
		
		return new PreferencesBusinessImpl();
	}
	
	public static EventBusiness createEventBusiness() {
		
		return new EventBusinessImpl();
	}
	
	public static ProfileBusiness createProfileBusiness() {
		
		return new ProfileBusinessImpl();
	}
}
