/*
 * Keeps user preferences in private SharedPreferences files. The profile email and password are
 * stored as plain strings, and favorites, event type colors and notification subscriptions as JSON
 * documents. Favorites and colors are read first from the profile parameters held in the business
 * context, falling back to the local JSON. When they are saved and the service context knows a
 * profile email, they are also sent as profile parameters through ProfileBusiness before being
 * written locally. Any exception is logged and wrapped in FwkException, and notification
 * subscriptions stay local.
 */
package com.cymerio.android.business.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.BusinessConstants;
import com.cymerio.android.business.spec.PreferencesBusiness;
import com.cymerio.android.data.EventTypeData;
import com.cymerio.android.data.ProfileParameterData;
import com.cymerio.android.fwk.exception.FwkException;
import com.cymerio.android.ui.UIContext;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsMinutesBeforeBeginning;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsSubscription;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsSubscriptionType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

class PreferencesBusinessImpl implements BusinessConstants, PreferencesBusiness {
	
	PreferencesBusinessImpl() {
		
		super();
	}
	
	@Override
	public String loadProfileEmail() {
		
		Log.d(LOG_TAG, "loading profile email");
		
		try {
			
			RolApplicationContext applicationContext = RolApplicationContext.getBusinessContext().getSourceContext();
			// MODE_PRIVATE restricts the file to this app. The same PROFILE_PREFERENCES_NAME file
			// also holds the password.
			SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(PROFILE_PREFERENCES_NAME, Context.MODE_PRIVATE);
			
			// Null when no email has ever been saved.
			return sharedPreferences.getString(PROFILE_EMAIL_KEY, null);
		} catch (Exception exception) {
			
			Log.e(LOG_TAG, "Cannot load profile email, reason was " + exception.getMessage(), exception);
			
			throw new FwkException("Error during loading profile email", exception);
		}
	}
	
	@Override
	public String loadProfilePassword() {
		
		Log.d(LOG_TAG, "loading profile password");
		
		try {
			
			RolApplicationContext applicationContext = RolApplicationContext.getBusinessContext().getSourceContext();
			SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(PROFILE_PREFERENCES_NAME, Context.MODE_PRIVATE);
			
			// Null when no password has been saved, read from the same file as the email.
			return sharedPreferences.getString(PROFILE_PASSWORD_KEY, null);
		} catch (Exception exception) {
			
			Log.e(LOG_TAG, "Cannot load profile password, reason was " + exception.getMessage(), exception);
			
			throw new FwkException("Error during loading profile password", exception);
		}
	}
	
	@Override
	public void saveProfileEmailPassword(String email, String password) {
		
		Log.d(LOG_TAG, "saving profile email and password");
		
		try {
			
			RolApplicationContext applicationContext = RolApplicationContext.getBusinessContext().getSourceContext();
			SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(PROFILE_PREFERENCES_NAME, Context.MODE_PRIVATE);
			// Both keys go through one editor and one apply, so they are committed together. apply
			// writes to disk asynchronously and reports no disk failure, so the catch only sees
			// errors raised before it.
			SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
			// A null value removes the key, so a later load returns null for it.
			sharedPreferencesEditor.putString(PROFILE_EMAIL_KEY, email);
			sharedPreferencesEditor.putString(PROFILE_PASSWORD_KEY, password);
			sharedPreferencesEditor.apply();
		} catch (Exception exception) {
			
			Log.e(LOG_TAG, "Cannot save profile email and password, reason was " + exception.getMessage(), exception);
			
			throw new FwkException("Error during saving profile email and password", exception);
		}
	}
	
	@Override
	public Set<String> loadFavoritesEventTypesNames() {
		
		Log.d(LOG_TAG, "loading favorites event types names");
		
		try {
			
			// TreeSet returns the names sorted and drops duplicates.
			Set<String> favoritesEventTypesNames = new TreeSet<>();
			
			// Profile parameters take priority. The local JSON is read only when they yield no
			// favorite at all, including when the list is null or empty.
			if (RolApplicationContext.getBusinessContext().getProfileParameters() != null && !RolApplicationContext.getBusinessContext().getProfileParameters().isEmpty()) {
				
				for (ProfileParameterData profileParameter : RolApplicationContext.getBusinessContext().getProfileParameters()) {
					
					// Codes are matched by prefix because the save numbers them: the prefix
					// followed by 1, 2, 3 in iteration order.
					if (profileParameter.getCode().startsWith(PROFILE_PARAMETER_FAVORITES_CODE))
						favoritesEventTypesNames.add(profileParameter.getValue());
				}
			}
			
			if (favoritesEventTypesNames.isEmpty()) {
				
				RolApplicationContext applicationContext = RolApplicationContext.getBusinessContext().getSourceContext();
				SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(FAVORITES_PREFERENCES_NAME, Context.MODE_PRIVATE);
				// Null means favorites were never saved locally, and the set then stays empty.
				String data = sharedPreferences.getString(FAVORITES_ELEMENTS_KEY, null);
				
				if (data != null) {
					
					// Expected shape is an object whose FAVORITES_DATA array holds one object per
					// name. A malformed string throws JSONException, which surfaces as
					// FwkException.
					JSONObject jsonData = new JSONObject(data);
					JSONArray jsonArray = jsonData.getJSONArray(FAVORITES_DATA);
					
					for (int i = 0; i < jsonArray.length(); i++) {
						
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						String favoriteEventTypeName = jsonObject.getString(FAVORITE_EVENT_TYPE_NAME_KEY);
						favoritesEventTypesNames.add(favoriteEventTypeName);
					}
				}
			}
			
			return favoritesEventTypesNames;
		} catch (Exception exception) {
			
			Log.e(LOG_TAG, "Cannot load favorites event types names, reason was " + exception.getMessage(), exception);
			
			throw new FwkException("Error during loading favorites event types names", exception);
		}
	}
	
	@Override
	public void saveFavoritesEventTypesNames(Set<String> favoritesEventTypesNames) {
		
		Log.d(LOG_TAG, "saving favorites event types names");
		
		try {
			
			// Favorites are sent to the profile only when the service context has a profile email.
			// The local write below happens either way, unless this step throws.
			if (RolApplicationContext.getServiceContext().getProfileEmail() != null) {
				
				List<ProfileParameterData> profileParameters = new ArrayList<>();
				
				for (String favoriteEventTypeName : favoritesEventTypesNames) {
					
					ProfileParameterData profileParameter = new ProfileParameterData();
					// Numbered from 1 using the list size. For example, favorites {A, B} give the
					// codes prefix+"1" and prefix+"2", in the set's iteration order.
					profileParameter.setCode(PROFILE_PARAMETER_FAVORITES_CODE + (profileParameters.size() + 1));
					profileParameter.setValue(favoriteEventTypeName);
					
					profileParameters.add(profileParameter);
				}
				
				// If this call throws, control jumps to the catch and the local copy is not
				// written.
				BusinessFactory.createProfileBusiness().updateProfileParameters(PROFILE_PARAMETER_FAVORITES_CODE, profileParameters);
			}
			
			RolApplicationContext applicationContext = RolApplicationContext.getBusinessContext().getSourceContext();
			SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(FAVORITES_PREFERENCES_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
			// Builds the same JSON shape that loadFavoritesEventTypesNames reads back. The whole
			// set replaces the previous string.
			JSONObject jsonData = new JSONObject();
			JSONArray jsonArray = new JSONArray();
			
			for (String favoriteEventTypeName : favoritesEventTypesNames) {
				
				JSONObject jsonObject = new JSONObject();
				jsonObject.put(FAVORITE_EVENT_TYPE_NAME_KEY, favoriteEventTypeName);
				jsonArray.put(jsonObject);
			}
			
			jsonData.put(FAVORITES_DATA, jsonArray);
			
			sharedPreferencesEditor.putString(FAVORITES_ELEMENTS_KEY, jsonData.toString());
			sharedPreferencesEditor.apply();
		} catch (Exception exception) {
			
			Log.e(LOG_TAG, "Cannot save favorites event types names, reason was " + exception.getMessage(), exception);
			
			throw new FwkException("Error during saving favorites event types names", exception);
		}
	}
	
	@Override
	public Map<String, Integer> loadEventTypesColors() {
		
		Log.d(LOG_TAG, "loading event types colors");
		
		try {
			
			Map<String, Integer> eventTypesColors = new HashMap<>();
			
			// Three sources are tried in order: profile parameters, then the local JSON, then
			// defaults from the config. Each later source is used only while the map is still
			// empty.
			if (RolApplicationContext.getBusinessContext().getProfileParameters() != null && !RolApplicationContext.getBusinessContext().getProfileParameters().isEmpty()) {
				
				for (ProfileParameterData profileParameter : RolApplicationContext.getBusinessContext().getProfileParameters()) {
					
					if (profileParameter.getCode().startsWith(PROFILE_PARAMETER_COLORS_CODE)) {
						
						// The prefix is removed: "Colors_Yoga" gives "Yoga".
						String eventTypeName = profileParameter.getCode().substring(PROFILE_PARAMETER_COLORS_CODE.length());
						// The value holds three space-separated decimal components, as written by
						// saveEventTypesColors. Fewer tokens throw NoSuchElementException and a
						// non-number throws NumberFormatException, both wrapped below.
						StringTokenizer colors = new StringTokenizer(profileParameter.getValue());
						
						int red = Integer.parseInt(colors.nextToken());
						int green = Integer.parseInt(colors.nextToken());
						int blue = Integer.parseInt(colors.nextToken());
						
						// Color.rgb sets full alpha, so "255 128 0" becomes 0xFFFF8000.
						eventTypesColors.put(eventTypeName, Color.rgb(red, green, blue));
					}
				}
			}
			
			if (eventTypesColors.isEmpty()) {
				
				RolApplicationContext applicationContext = RolApplicationContext.getBusinessContext().getSourceContext();
				SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(COLORS_PREFERENCES_NAME, Context.MODE_PRIVATE);
				// Null means colors were never saved locally, so the config defaults below apply.
				String data = sharedPreferences.getString(COLORS_ELEMENTS_KEY, null);
				
				if (data != null) {
					
					JSONObject jsonData = new JSONObject(data);
					JSONArray jsonArray = jsonData.getJSONArray(COLORS_DATA);
					
					for (int i = 0; i < jsonArray.length(); i++) {
						
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						String eventTypeName = jsonObject.getString(COLORS_EVENT_TYPE_NAME_KEY);
						// Stored as the packed int with alpha included, unlike the profile form,
						// which keeps only red, green and blue.
						int eventTypeColor = jsonObject.getInt(COLORS_COLOR_KEY);
						
						eventTypesColors.put(eventTypeName, eventTypeColor);
					}
				}
			}
			
			// Each configured event type gets a default color by its list position, wrapping
			// around. With three default colors, the type at index 3 reuses the first. Nothing is
			// saved here.
			if (eventTypesColors.isEmpty())
				for (EventTypeData eventType : RolApplicationContext.getServiceContext().getConfig().getEventTypes())
					eventTypesColors.put(eventType.getName(), UIContext.DEFAULT_EVENT_TYPES_COLORS[RolApplicationContext.getServiceContext().getConfig().getEventTypes().indexOf(eventType) % UIContext.DEFAULT_EVENT_TYPES_COLORS.length]);
							 
			return eventTypesColors;
		} catch (Exception exception) {
			
			Log.e(LOG_TAG, "Cannot load event types colors, reason was " + exception.getMessage(), exception);
			
			throw new FwkException("Error during loading event types colors", exception);
		}
	}
	
	@Override
	public void saveEventTypesColors(Map<String, Integer> eventTypesColors) {
		
		Log.d(LOG_TAG, "saving event types colors");
		
		try {
			
			// Sent as profile parameters only when a profile email is known. Local storage is
			// written afterwards in either case, unless this step throws.
			if (RolApplicationContext.getServiceContext().getProfileEmail() != null) {
				
				List<ProfileParameterData> profileParameters = new ArrayList<>();
				
				for (String eventTypeName :eventTypesColors.keySet()) {
					
					Integer eventTypeColor = eventTypesColors.get(eventTypeName);
					
					ProfileParameterData profileParameter = new ProfileParameterData();
					// The code is the prefix followed by the event type name, which
					// loadEventTypesColors strips off again.
					profileParameter.setCode(PROFILE_PARAMETER_COLORS_CODE + eventTypeName);
					// Only red, green and blue are written, so 0xFFFF8000 becomes "255 128 0".
					// Alpha is left out here but kept in the local JSON below.
					profileParameter.setValue(Color.red(eventTypeColor) + " " + Color.green(eventTypeColor) + " " + Color.blue(eventTypeColor));
					
					profileParameters.add(profileParameter);
				}
				
				// An exception here goes straight to the catch and skips the local write.
				BusinessFactory.createProfileBusiness().updateProfileParameters(PROFILE_PARAMETER_COLORS_CODE, profileParameters);
			}
			
			RolApplicationContext applicationContext = RolApplicationContext.getBusinessContext().getSourceContext();
			SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(COLORS_PREFERENCES_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
			JSONObject jsonData = new JSONObject();
			JSONArray jsonArray = new JSONArray();
			
			for (String eventTypeName : eventTypesColors.keySet()) {
				
				JSONObject jsonObject = new JSONObject();
				jsonObject.put(COLORS_EVENT_TYPE_NAME_KEY, eventTypeName);
				// The full packed int is stored, and loadEventTypesColors reads it back with
				// getInt.
				jsonObject.put(COLORS_COLOR_KEY, eventTypesColors.get(eventTypeName));
				jsonArray.put(jsonObject);
			}
			
			jsonData.put(COLORS_DATA, jsonArray);
			
			sharedPreferencesEditor.putString(COLORS_ELEMENTS_KEY, jsonData.toString());
			sharedPreferencesEditor.apply();
		} catch (Exception exception) {
			
			Log.e(LOG_TAG, "Cannot save event types colors, reason was " + exception.getMessage(), exception);
			
			throw new FwkException("Error during saving event types colors", exception);
		}
	}
	
	@Override
	public  List<EventNotificationsSubscription> loadNotificationsSubscriptions() {
		
		Log.d(LOG_TAG, "loading notifications subscriptions");
		
		try {
			
			List<EventNotificationsSubscription> notificationsSubscriptions = new ArrayList<>();
			
			// Reference time in epoch milliseconds, taken once so every entry is compared with the
			// same instant.
			long now = new Date().getTime();
			
			RolApplicationContext applicationContext = RolApplicationContext.getBusinessContext().getSourceContext();
			SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(NOTIFICATIONS_SUBSCRIPTIONS_PREFERENCES_NAME, Context.MODE_PRIVATE);
			// Null means nothing was ever saved, and the result is an empty list.
			String data = sharedPreferences.getString(NOTIFICATIONS_SUBSCRIPTIONS_ELEMENTS_KEY, null);
			
			if (data != null) {
				
				JSONObject jsonData = new JSONObject(data);
				JSONArray jsonArray = jsonData.getJSONArray(NOTIFICATIONS_SUBSCRIPTIONS_DATA);
				
				for (int i = 0; i < jsonArray.length(); i++) {
					
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					
					// valueOf needs the exact enum name written by saveNotificationsSubscriptions.
					// An unknown name throws IllegalArgumentException, which makes the whole load
					// fail rather than skipping that entry.
					EventNotificationsSubscriptionType notificationsSubscriptionsType = EventNotificationsSubscriptionType.valueOf(jsonObject.getString(NOTIFICATIONS_SUBSCRIPTIONS_TYPE_KEY));
					EventNotificationsMinutesBeforeBeginning minutesBeforeBeginning = EventNotificationsMinutesBeforeBeginning.fromMinutesValue(jsonObject.getInt(NOTIFICATIONS_SUBSCRIPTIONS_MINUTES_BEFORE_BEGINNING_KEY));
					
					EventNotificationsSubscription notificationsSubscription = new EventNotificationsSubscription(notificationsSubscriptionsType, minutesBeforeBeginning);
					
					// The extra fields read depend on the type and mirror what
					// saveNotificationsSubscriptions writes for each one. A missing key throws
					// JSONException.
					switch (notificationsSubscription.getType()) {
						
						case EVENT_ID:
							
							notificationsSubscription.setEventId(jsonObject.getLong(NOTIFICATIONS_SUBSCRIPTIONS_EVENT_ID_KEY));
							notificationsSubscription.setEventTime(jsonObject.getLong(NOTIFICATIONS_SUBSCRIPTIONS_EVENT_TIME_KEY));
							break;
						case EVENT_TYPE:
							
							notificationsSubscription.setEventTypeName(jsonObject.getString(NOTIFICATIONS_SUBSCRIPTIONS_EVENT_TYPE_NAME_KEY));
							break;
						case EVENT_TIME_SLOT:
							
							notificationsSubscription.setEventTypeName(jsonObject.getString(NOTIFICATIONS_SUBSCRIPTIONS_EVENT_TYPE_NAME_KEY));
							notificationsSubscription.setEventBeginDayOfWeek(jsonObject.getInt(NOTIFICATIONS_SUBSCRIPTIONS_EVENT_BEGIN_DAY_OF_WEEK_KEY));
							notificationsSubscription.setEventBeginHourOfDay(jsonObject.getInt(NOTIFICATIONS_SUBSCRIPTIONS_EVENT_BEGIN_HOUR_OF_DAY_KEY));
							break;
					}
					
					// Single-event subscriptions are kept only while their stored event time is
					// now or later, so an event one minute in the past drops its entry. Other
					// types are always kept. Dropped entries stay in storage until the next save
					// overwrites the list.
					if (notificationsSubscription.getType() != EventNotificationsSubscriptionType.EVENT_ID || notificationsSubscription.getEventTime() >= now)
						notificationsSubscriptions.add(notificationsSubscription);
				}
			}
			
			return notificationsSubscriptions;
		} catch (Exception exception) {
			
			Log.e(LOG_TAG, "Cannot load notifications subscriptions, reason was " + exception.getMessage(), exception);
			
			throw new FwkException("Error during loading notifications subscriptions", exception);
		}
	}

	@Override
	public void saveNotificationsSubscriptions(List<EventNotificationsSubscription> notificationsSubscriptions) {
		
		Log.d(LOG_TAG, "saving notifications subscriptions");
		
		try {

			// Local only, since subscriptions are not sent as profile parameters. The given list
			// replaces everything stored before.
			RolApplicationContext applicationContext = RolApplicationContext.getBusinessContext().getSourceContext();
			SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(NOTIFICATIONS_SUBSCRIPTIONS_PREFERENCES_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
			JSONObject jsonData = new JSONObject();
			JSONArray jsonArray = new JSONArray();

			for (EventNotificationsSubscription notificationsSubscription : notificationsSubscriptions) {

				JSONObject jsonObject = new JSONObject();
				// The type is written with its toString and read back with valueOf, so the two
				// must produce the same name.
				jsonObject.put(NOTIFICATIONS_SUBSCRIPTIONS_TYPE_KEY, notificationsSubscription.getType().toString());
				// Stored as an int that loadNotificationsSubscriptions turns back with
				// fromMinutesValue.
				jsonObject.put(NOTIFICATIONS_SUBSCRIPTIONS_MINUTES_BEFORE_BEGINNING_KEY, notificationsSubscription.getMinutesBeforeBeginning().getMinutesValue());
				
				switch (notificationsSubscription.getType()) {

					case EVENT_ID:
						jsonObject.put(NOTIFICATIONS_SUBSCRIPTIONS_EVENT_ID_KEY, notificationsSubscription.getEventId());
						// The event time is stored so that loading can drop past events without
						// looking the event up.
						jsonObject.put(NOTIFICATIONS_SUBSCRIPTIONS_EVENT_TIME_KEY, notificationsSubscription.getEventTime());
						break;
					case EVENT_TYPE:
						jsonObject.put(NOTIFICATIONS_SUBSCRIPTIONS_EVENT_TYPE_NAME_KEY, notificationsSubscription.getEventTypeName());
						break;
					case EVENT_TIME_SLOT:
						jsonObject.put(NOTIFICATIONS_SUBSCRIPTIONS_EVENT_TYPE_NAME_KEY, notificationsSubscription.getEventTypeName());
						jsonObject.put(NOTIFICATIONS_SUBSCRIPTIONS_EVENT_BEGIN_DAY_OF_WEEK_KEY, notificationsSubscription.getEventBeginDayOfWeek());
						// Day of week and hour of day are written as given, with no range check
						// here.
						jsonObject.put(NOTIFICATIONS_SUBSCRIPTIONS_EVENT_BEGIN_HOUR_OF_DAY_KEY, notificationsSubscription.getEventBeginHourOfDay());
						break;
				}
				
				jsonArray.put(jsonObject);
			}
			
			jsonData.put(NOTIFICATIONS_SUBSCRIPTIONS_DATA, jsonArray);

			sharedPreferencesEditor.putString(NOTIFICATIONS_SUBSCRIPTIONS_ELEMENTS_KEY, jsonData.toString());
			sharedPreferencesEditor.apply();
		} catch (Exception exception) {

			Log.e(LOG_TAG, "Cannot save notifications subscriptions, reason was " + exception.getMessage(), exception);

			throw new FwkException("Error during saving notifications subscriptions", exception);
		}
	}
}
