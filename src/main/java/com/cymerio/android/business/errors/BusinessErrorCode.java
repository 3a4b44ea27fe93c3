/*
 * Maps each business error to a string key, and maps keys back to constants. The key is passed to
 * the FwkException constructor by BusinessErrorException, and it is also the result code that a
 * registration response carries.
 */
package com.cymerio.android.business.errors;

public enum BusinessErrorCode {
	
	ERR_UNKNOWN_ERROR("error.unknown"),
	ERR_PROFILE_WITHOUT_EMAIL("error.profile.without.email"),
	ERR_PROFILE_WITHOUT_PASSWORD("error.profile.without.password"),
	ERR_PROFILE_WITHOUT_FIRST_NAME("error.profile.without.firstname"),
	ERR_PROFILE_WITHOUT_LAST_NAME("error.profile.without.lastname"),
	ERR_PROFILE_WITHOUT_LEVEL("error.profile.without.level"),
	ERR_PROFILE_ALREADY_EXISTS("error.profile.already.exists"),
	ERR_PROFILE_BAD_EMAIL("error.profile.bad.email"),
	ERR_PROFILE_BAD_BIRTHDAY_DATE("error.profile.bad.birthday.date"),
	ERR_REGISTER_WITHOUT_EMAIL("error.register.without.email"),
	ERR_REGISTER_WITHOUT_FIRST_NAME("error.register.without.firstname"),
	ERR_REGISTER_WITHOUT_LAST_NAME("error.register.without.lastname"),
	ERR_REGISTER_WITHOUT_LEVEL("error.register.without.level"),
	ERR_REGISTER_WITHOUT_PHONE_NUMBER("error.register.without.phonenumber"),
	ERR_REGISTER_ALREADY_EXISTS("error.register.already.exists"),
	ERR_REGISTER_BAD_EMAIL("error.register.bad.email"),
	/**
	 * NO_ERROR carries "OK", which EventBusinessImpl treats as success after a registration. Any
	 * other code it receives is thrown, including codes that match no constant.
	 */
	NO_ERROR("OK");
	
	/**
	 * Key string, compared with equals in byCode. If two constants shared a key, values() order
	 * would make the first declared one win.
	 */
	private final String code;
	
	BusinessErrorCode(String code) {
		
		this.code = code;
	}
	
	public String getCode() {
		
		return this.code;
	}
	
	/**
	 * Finds the constant whose code matches exactly, case included, by a linear scan. Returns
	 * ERR_UNKNOWN_ERROR when nothing matches, including for a null code, since equals(null) is
	 * false.
	 */
	public static BusinessErrorCode byCode(String code) {
		
		for (BusinessErrorCode errorCode : BusinessErrorCode.values())
			if (errorCode.getCode().equals(code))
				return errorCode;
		
		return ERR_UNKNOWN_ERROR;
	}
}
