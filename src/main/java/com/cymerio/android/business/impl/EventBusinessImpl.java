/*
 * Carries out event operations and reports failures as exceptions. Listing events, cancelling and
 * registering go to a fresh event service from ServiceFactory, while looking up a single event
 * goes through the business context. Every failure is logged and rethrown. A
 * BusinessErrorException passes through unchanged, so callers still see its code, and any other
 * exception is wrapped in FwkException. Registration turns the service's result code into a
 * BusinessErrorCode and throws anything other than NO_ERROR.
 */
package com.cymerio.android.business.impl;

import android.util.Log;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.BusinessConstants;
import com.cymerio.android.business.errors.BusinessErrorCode;
import com.cymerio.android.business.errors.BusinessErrorException;
import com.cymerio.android.business.spec.EventBusiness;
import com.cymerio.android.data.EventData;
import com.cymerio.android.data.RegistrationData;
import com.cymerio.android.fwk.exception.FwkException;
import com.cymerio.android.service.impl.ServiceFactory;

import java.util.List;

class EventBusinessImpl implements BusinessConstants, EventBusiness {
	
	EventBusinessImpl() {
		
		super();
	}
	
	@Override
	public List<EventData> getEvents() {
		
		Log.d(LOG_TAG, "getting events");
		
		try {
			
			return ServiceFactory.createEventService().requestEvents();
		} catch (Exception exception) {
			
			Log.e(LOG_TAG, "Cannot get events, reason was " + exception.getMessage(), exception);
			
			throw new FwkException("Error during getting events", exception);
		}
	}
	
	@Override
	public EventData getEvent(Long eventId) {
		
		Log.d(LOG_TAG, "getting event from id " + eventId);
		
		try {
			
			// The event is looked up through the business context rather than through a service
			// request.
			return RolApplicationContext.getBusinessContext().getEvent(eventId);
		} catch (Exception exception) {
			
			Log.e(LOG_TAG, "Cannot get event from id " + eventId + ", reason was " + exception.getMessage(), exception);
			
			throw new FwkException("Error during getting event from id " + eventId, exception);
		}
	}
	
	@Override
	public void requestCancelEvent(EventData event, String email) {
		
		Log.d(LOG_TAG, "cancel event from id " + event.getId());
		
		try {
			
			// The given email must equal the email of the profile held in the business context,
			// compared case-sensitively. A mismatch raises ERR_PROFILE_BAD_EMAIL before any
			// service call is made.
			if (!email.equals(RolApplicationContext.getBusinessContext().getProfile().getEmail()))
				throw new BusinessErrorException(BusinessErrorCode.ERR_PROFILE_BAD_EMAIL);
			
			ServiceFactory.createEventService().requestCancelEvent(event.getId(), email);
		} catch (BusinessErrorException businessErrorException) {
			
			Log.e(LOG_TAG, "Cannot cancel event from email " + email + ", reason was " + businessErrorException.getMessage(), businessErrorException);
			
			// Rethrown as is. The generic catch below would otherwise wrap it in FwkException and
			// hide the business code from the caller.
			throw businessErrorException;
		} catch (Exception exception) {
			
			Log.e(LOG_TAG, "Cannot cancel event from id " + event.getId() + ", reason was " + exception.getMessage(), exception);
			
			throw new FwkException("Error during cancelling event from id " + event.getId(), exception);
		}
	}
	
	@Override
	public void requestRegisterEvent(EventData event, RegistrationData registration) {
		
		Log.d(LOG_TAG, "register event from email " + registration.getEmail());
		
		try {
			
			// The response's result code goes through byCode, so an unrecognised code becomes
			// ERR_UNKNOWN_ERROR and is still thrown. For example, "error.register.bad.email" gives
			// ERR_REGISTER_BAD_EMAIL, while "OK" gives NO_ERROR and the method returns normally.
			BusinessErrorCode errorCode = BusinessErrorCode.byCode(ServiceFactory.createEventService().requestRegisterEvent(event.getId(), registration).getResultCode());
			
			if (errorCode != BusinessErrorCode.NO_ERROR)
				throw new BusinessErrorException(errorCode);
		} catch (BusinessErrorException businessErrorException) {
			
			Log.e(LOG_TAG, "Cannot register event with email " + registration.getEmail() + ", reason was " + businessErrorException.getMessage(), businessErrorException);
			
			// Same pass-through as in requestCancelEvent, so a registration refusal keeps its
			// specific code.
			throw businessErrorException;
		} catch (Exception exception) {
			
			Log.e(LOG_TAG, "Cannot register event with email " + registration.getEmail() + ", reason was " + exception.getMessage(), exception);
			
			throw new FwkException("Error during register event with email " + registration.getEmail(), exception);
		}
	}
}
