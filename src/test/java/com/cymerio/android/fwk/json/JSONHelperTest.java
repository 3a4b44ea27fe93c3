/*
 * Checks JSON conversion and date formatting without starting the app. A map holding a date text,
 * a nested object, a set, a number and a null is turned into JSON text, read back as a list of
 * EventData, and checked field by field. Birthday texts are then converted both ways.
 */
package com.cymerio.android.fwk.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cymerio.android.data.EventData;
import com.cymerio.android.fwk.format.DateFormatHelper;
import com.cymerio.android.fwk.format.EventFormatHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class JSONHelperTest {

    @Test
    public void aDateANestedObjectAndListsSurviveTheRoundTrip() throws Exception {
        Map<String, Object> body = new LinkedHashMap<>();
        // 1504265400000 ms is 1504224000 s (2017-09-01 00:00 UTC) plus 41400 s, which gives 11:30
        // UTC, the text asserted after the round trip.
        body.put("beginDate", JSONHelper.formatJSONDate(new Date(1504265400000L)));
        body.put("type", new JSONObject("{\"id\": 6, \"name\": \"Cours\"}"));
        // TreeSet sorts its values, so Adultes comes before Tout public in both the JSON array and
        // the joined description.
        body.put("people", new TreeSet<>(Arrays.asList("Tout public", "Adultes")));
        body.put("maxRegistrations", 20);
        body.put("externalLink", null);
        String json = JSONHelper.convertObjectMapToJsonString(body);

        // A set value is sent as a JSON array.
        assertEquals(new JSONArray("[\"Adultes\", \"Tout public\"]").toString(), new JSONObject(json).getJSONArray("people").toString());

        // The object is wrapped in brackets because convertJsonStringToObject reads a JSON array
        // into a list.
        List<EventData> events = JSONHelper.convertJsonStringToObject("[" + json + "]", EventData.class);
        EventData event = events.get(0);
        assertEquals("2017-09-01T11:30:00Z", JSONHelper.formatJSONDate(event.getBeginDate()));
        assertEquals(6L, (long) event.getType().getId());
        assertEquals("Adultes, Tout public", EventFormatHelper.formatShortPeopleDescription(event));
        assertEquals(20, event.getMaxRegistrations());
        assertNull(event.getExternalLink());
        // The body has no location fields, so formatLocation gives an empty text.
        assertEquals("", EventFormatHelper.formatLocation(event));
    }

    @Test
    public void birthdayTextsConvertBothWaysAndAnEmptyOneGivesNoDate() {
        assertEquals("15/03/1990", DateFormatHelper.convertDateToText(DateFormatHelper.convertTextToDate("15/03/1990")));
        // An empty text gives null rather than an exception.
        assertNull(DateFormatHelper.convertTextToDate(""));
        assertEquals("", DateFormatHelper.formatDate(null));
    }
}
