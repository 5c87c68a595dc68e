package com.almedex.gezginfest.start;

import android.app.Activity;

import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The app's start (see README): the Application, then the launcher activity, following every
 * activity the app starts. Each screen's activity and visible texts are printed and drawn to
 * target/screens/NN-Activity.png. -Dqualifiers sets the device (e.g. +h1000dp for a taller screen).
 * -Dsteps="step;step;..." plays a user's taps, one at a time:
 *   tap:TEXT_OR_ID   type:ID=TEXT   sms:ID (types the last SMS code the backend sent)   back   wait:MS
 *   cashier:MERCHANT=PRODUCT:PRICE:QUANTITY[:STARS],... (the cashier opens a payment for the signed-in user)
 *   facebook:TOKEN (on Facebook's login dialog, signs in to the Facebook account with that access token and accepts)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private final Driver driver = new Driver();
    private int screen;

    @Test
    public void start() throws Exception {
        File[] old = new File("target/screens").listFiles();
        for (File png : old == null ? new File[0] : old) png.delete();
        Backend backend = Driver.startBackend();
        if (System.getProperty("qualifiers") != null) RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        driver.start(SplashActivity.class);
        show("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String[] parts = step.split(":", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "tap":
                    driver.tap(arg);
                    break;
                case "type":
                    driver.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                    break;
                case "sms":
                    List<String[]> outbox = backend.smsOutbox();
                    driver.type(arg, outbox.get(outbox.size() - 1)[1]);
                    break;
                case "facebook":
                    driver.facebookLogin(arg);
                    break;
                case "back":
                    driver.back();
                    break;
                case "wait":
                    Thread.sleep(Long.parseLong(arg));
                    driver.settle();
                    break;
                case "cashier":
                    String merchant = arg.substring(0, arg.indexOf('='));
                    List<Backend.Product> products = new ArrayList<>();
                    for (String product : arg.substring(arg.indexOf('=') + 1).split(",")) {
                        String[] p = product.split(":");
                        products.add(new Backend.Product(p[0], Double.parseDouble(p[1]), Integer.parseInt(p[2]), p.length > 3 ? Integer.valueOf(p[3]) : null));
                    }
                    int userId = Integer.parseInt(UserDefault.getInstance().getUserId());
                    backend.openOnlineTransaction(userId, Constants.BranchId, merchant, products);
                    Thread.sleep(500);
                    driver.settle();
                    break;
                default:
                    throw new IllegalArgumentException("Unknown step: " + step);
            }
            show(step);
        }
    }

    private void show(String step) throws Exception {
        Activity activity = driver.current();
        String name = activity.getClass().getSimpleName();
        System.out.println("\n== [" + step + "] " + name + (driver.dialog() != null ? " + dialog" : ""));
        for (String text : driver.texts()) System.out.println("   " + text);
        File png = new File("target/screens", String.format("%02d-%s.png", ++screen, name));
        driver.screenshot(png);
        System.out.println("   (drawn to " + png + ")");
    }
}
