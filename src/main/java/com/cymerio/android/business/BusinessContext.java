package com.cymerio.android.business;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.data.EventData;
import com.cymerio.android.data.EventTypeData;
import com.cymerio.android.data.ProfileData;
import com.cymerio.android.data.ProfileParameterData;
import com.cymerio.android.data.ProfileResponseData;
import com.cymerio.android.service.impl.ServiceFactory;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsSubscription;
import com.cymerio.android.ui.dialog.notifications.NotificationsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * A single instance held statically by RolApplicationContext. Every public method locks this
 * instance, but the getters hand out the live collections, so callers that change them change this
 * state directly. When the server returns an empty parameter list, updateProfileInfo saves the
 * local favorites and colors to preferences. Otherwise it reloads both from preferences.
 */
public class BusinessContext {

    // Внутренняя ссылка на приложенческий контекст данного проекта приложения
    private RolApplicationContext sourceContext;

    // Множество с наименованиями типов событий из "избранного" в профиле юзера
    private Set<String> favoritesEventTypesNames = new TreeSet<>();

    // Список настроек уведомлений в профиле юзера
    private List<EventNotificationsSubscription> eventNotificationsSubscriptions = new ArrayList<>();

    // Список событий
    private List<EventData> eventsList = new ArrayList<>();

    // Идентификатор устройства
    private String deviceId;

    // Набор кодов топиков, подписки на которые действуют для текущего устройства
    private Set<String> subscribedTopics = new TreeSet<>();

    // Текущий профиль
    private ProfileData profile;

    // Типы событий в текущем профиле
    private List<EventTypeData> profileEventTypes = new ArrayList<>();

    // Параметры текущего профиля (дополнительные поля)
    private List<ProfileParameterData> profileParameters = new ArrayList<>();

    // Конструктор по ссылке на приложенческий контекст
    public BusinessContext(RolApplicationContext sourceContext) {
        this.sourceContext = sourceContext;
    }

    // Процедура Инициализации данных бизнес-контекста
    public synchronized void init() {
        // Производим загрузку из хранилища частных настроек списка категорий (типов) событий, включенных в "избранное"
        setFavoritesEventTypesNames(BusinessFactory.createPreferencesBusiness().loadFavoritesEventTypesNames());
        // Производим загрузку из хранилища частных настроек параметров уведомлений о событиях
        setEventNotificationsSubscriptions(BusinessFactory.createPreferencesBusiness().loadNotificationsSubscriptions());
        // Производим загрузку списка событий
        setEventsList(BusinessFactory.createEventBusiness().getEvents());
    }

    // Процедура Запроса на изменение данных об устройстве (в отдельном потоке)
    private synchronized void requestUpdateDevice() {
        // Each call starts a fresh thread, so the service request runs outside this lock and the
        // caller does not wait for it. A failure is only printed and is not retried.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ServiceFactory.createDeviceService().requestUpdateDevice();
                        } catch (Exception ex) {
                            // Выводим информацию об исключительной ситуации
                            ex.printStackTrace();
                        }
                    }
                }).start();
    }

    // Процедура получения набора кодов топиков, подписки на которые действуют для текущего устройства
    public synchronized Set<String> getSubscribedTopics() {
        // The same set is cleared and refilled in place by updateSubscribedTopics, so references
        // held elsewhere see every rebuild.
        return subscribedTopics;
    }

    // Процедура получения ссылки на приложенческий контекст данного проекта приложения
    public synchronized RolApplicationContext getSourceContext() {
        return sourceContext;
    }

    // Процедура получения-установки списка избранных типов событий (наименований)
    public synchronized Set<String> getFavoritesEventTypesNames() {
        return favoritesEventTypesNames;
    }

    public synchronized void setFavoritesEventTypesNames(Set<String> favoritesEventTypesNames) {
        // Stores the given set as is, with no copy, so the caller still shares it.
        this.favoritesEventTypesNames = favoritesEventTypesNames;
    }

    // Процедура получения списка настроечных данных по подпискам на уведомления
    public synchronized List<EventNotificationsSubscription> getEventNotificationsSubscriptions() {
        return eventNotificationsSubscriptions;
    }

    public synchronized void setEventNotificationsSubscriptions(List<EventNotificationsSubscription> eventNotificationsSubscriptions) {
        this.eventNotificationsSubscriptions = eventNotificationsSubscriptions;
    }

    // Процедура получения данных конкретного события по идентификатору
    public synchronized EventData getEvent(Long eventId) {
        // Linear search. If ids repeat, the first match wins, and null is returned when nothing
        // matches.
        for (EventData event : eventsList)
            if (event.getId().equals(eventId)) return event;
        // Возвращаем значение по-умолчанию (для не найденного элемента)
        return null;
    }

    // Процедура получения списка событий
    public synchronized List<EventData> getEventsList() {
        return eventsList;
    }

    // Процедура установки-обновления списка событий в бизнес-контексте
    public synchronized void setEventsList(List<EventData> eventsList) {
        // A null list is accepted, and updateSubscribedTopics skips it.
        this.eventsList = eventsList;
    }

    // Процедура актуализации коллекции-кэша кодов топиков, подписки на которые действуют для текущего устройства
    public synchronized void updateSubscribedTopics() {
        // Производим очистку текущего набора кодов топиков
        subscribedTopics.clear();
        // Получаем список событий
        List<EventData> eventsList = RolApplicationContext.getBusinessContext().getEventsList();
        // The list is read through the static context rather than this field directly.
        if (eventsList != null)
            // По всем событиям выполняем актуализацию набора подписок
            for (EventData eventData: eventsList) {
                // Получаем список подписок для события
                List<EventNotificationsSubscription> eventNotificationsSubscriptions = NotificationsHelper.getEventNotificationsSubscriptions(eventData);
                // Если список подписок не пустой, тогда
                if (!eventNotificationsSubscriptions.isEmpty())
                // Добавляем в набор базовую подписку
                subscribedTopics.add(NotificationsHelper.getEventNotificationSubject(eventData, null));
                // Добавляем в набор индивидуальные подписки, если такие имеются
                for (EventNotificationsSubscription eventNotificationsSubscription : eventNotificationsSubscriptions) {
                    // The base topic is added only when the list is non-empty, because the
                    // brace-less if covers just the add above. The TreeSet drops repeated
                    // subjects, so two subscriptions with the same minutes give one topic.
                    subscribedTopics.add(NotificationsHelper.getEventNotificationSubject(eventData, eventNotificationsSubscription.getMinutesBeforeBeginning()));
                }
            }
        // Производим запрос на обновление устройства
        requestUpdateDevice();
    }

    // Процедура получения-установки кода-идентификатора текущего устройства
    public synchronized String getDeviceId() {
        return deviceId;
    }

    /**
     * Every call triggers a device update, even when the id is unchanged.
     */
    public synchronized void setDeviceId(String deviceId) {
        // Установка данных об идентификаторе устройства
        this.deviceId = deviceId;
        // Производим запрос на обновление устройства
        requestUpdateDevice();
    }

    // Процедура получения информации о текущем профиле
    public synchronized ProfileData getProfile() { return profile; }

    // Процедура получения списка типов событий профиля
    public synchronized List<EventTypeData> getProfileEventTypes() { return profileEventTypes; }

    // Процедура получения списка дополнительных данных о текущем профиле
    public synchronized List<ProfileParameterData> getProfileParameters() { return profileParameters; }
    public synchronized void setProfileParameters(List<ProfileParameterData> profileParameters) {
        // Установка дополнительных данных о текущем профиле
        this.profileParameters = profileParameters;
    }

    // Процедура обновления в бизнес-контексте информации о текущем профиле, полученной с сервера
    public synchronized void updateProfileInfo(ProfileResponseData profileResponseData) {
        // Получаем и сохраняем информацию об интерактивном профиле
        profile = profileResponseData.getProfile();
        // Получаем и сохраняем информацию о типах событий
        profileEventTypes = profileResponseData.getEventTypes();
        // Получаем и сохраняем информацию о параметрах профиля (дополнительных полях)
        profileParameters = profileResponseData.getParameters();
        // Если набор полученных параметров пустой, тогда
        if (profileResponseData.getParameters().isEmpty()) {
            // Сохраняем набор типов событий из "избранного"
            BusinessFactory.createPreferencesBusiness().saveFavoritesEventTypesNames(RolApplicationContext.getBusinessContext().getFavoritesEventTypesNames());
            // Сохраняем словарь цветов событий
            BusinessFactory.createPreferencesBusiness().saveEventTypesColors(RolApplicationContext.getUiContext().getEventTypesColors());
        } else {
            // Загружаем набор типов событий из "избранного"
            setFavoritesEventTypesNames(BusinessFactory.createPreferencesBusiness().loadFavoritesEventTypesNames());
            // Загружаем и устанавливаем-обновляем словарь цветов событий
            RolApplicationContext.getUiContext().setEventTypesColors(BusinessFactory.createPreferencesBusiness().loadEventTypesColors());
        }
        // Осуществляем актуализацию коллекции подписок текущего устройства
        updateSubscribedTopics();
    }

    // Процедура сброса информации о текущем профиле
    public synchronized void initializeProfileInfo() {
        // Сбрасываем информацию о текущем профиле
        this.profile = null;
        // After this reset, getProfile, getProfileEventTypes and getProfileParameters return null
        // until the next updateProfileInfo.
        this.profileEventTypes = null;
        this.profileParameters = null;
        // Загружаем набор категорий (типов) событий из "избранного"
        setFavoritesEventTypesNames(BusinessFactory.createPreferencesBusiness().loadFavoritesEventTypesNames());
        // Загружаем цветовой словарь, если UI-контекст инициализирован
        if (RolApplicationContext.getUiContext() != null)
            RolApplicationContext.getUiContext().setEventTypesColors(BusinessFactory.createPreferencesBusiness().loadEventTypesColors());
        // Осуществляем актуализацию коллекции подписок текущего устройства
        updateSubscribedTopics();
    }
}
