/*
 * Carries a BusinessErrorCode so callers can branch on the constant, while the key string goes to
 * the FwkException constructor.
 */
package com.cymerio.android.business.errors;

import com.cymerio.android.fwk.exception.FwkException;

public class BusinessErrorException extends FwkException {
	
	private final BusinessErrorCode errorCode;
	
	public BusinessErrorException(BusinessErrorCode errorCode) {
		
		super(errorCode.getCode());
		
		this.errorCode = errorCode;
	}
	
	public BusinessErrorCode getErrorCode() {
		
		return this.errorCode;
	}
}
