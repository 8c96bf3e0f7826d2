/*
 * An immutable city-and-weather pair posted as an event.
 */
package com.jalleno.seasons;

/** Weather of a city, sent on RxBus; the circle page logs it. */
public class WeatherEvent {
    /**
     * Both fields are final and set only in the constructor, so a receiver can't change what
     * others see.
     */
    public final String city;
    public final String weather;

    public WeatherEvent(String city, String weather) {
        this.city = city;
        this.weather = weather;
    }

    public String getCity() {
        return city;
    }

    public String getWeather() {
        return weather;
    }
}
