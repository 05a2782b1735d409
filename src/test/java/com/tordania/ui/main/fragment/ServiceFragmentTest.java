package com.tordania.ui.main.fragment;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tordania.DeviceTestSupport;
import com.tordania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tordania.AppTestSupport.stub;
import static com.tordania.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * The DD service tab (no screen of the program hosts it, so a bare activity does) shows the
 * weather where the phone is and the information list.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest {

    @Test
    public void showsTheWeatherWhereThePhoneIsAndTheInformationList() throws Exception {
        stub("POST", "reset", null);
        DeviceTestSupport.loginWithBluetooth(); // the weather also goes to the watch, through the BLE service
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ServiceFragment()).commitNow();
        TextView weather = host.findViewById(R.id.serve_weather_tv);
        // the nearest station (Shanghai): cloudy, 9.2 degrees
        waitUntil("weather", () -> weather.getText().toString().endsWith("阴 9℃"));
        ListView list = host.findViewById(R.id.xlv);
        waitUntil("information", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
    }
}
