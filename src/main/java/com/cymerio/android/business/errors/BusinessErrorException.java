package com.cymerio.android.business.errors;

import com.cymerio.android.fwk.exception.FwkException;

public class BusinessErrorException extends FwkException {
	
	private final BusinessErrorCode _errorCode;
	
	/**
	 * errorCode must not be null, because its code string becomes the exception message.
	 */
	public BusinessErrorException(BusinessErrorCode errorCode) {
		
		super(errorCode.getCode());
		
		this._errorCode = errorCode;
	}
	
	public BusinessErrorCode getErrorCode() {
		
		return this._errorCode;
	}
}
