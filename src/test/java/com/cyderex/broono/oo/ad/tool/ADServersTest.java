/*
 * Starts ADServers under Robolectric and checks that its listener soon receives an index valid for
 * the ad fragment list. It then destroys the service and checks that its adThread ends without
 * delivering more.
 */
package com.cyderex.broono.oo.ad.tool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ADServersTest {

    @Test
    public void handsItsListenerAnAdIndexAsSoonAsStartedAndStopsWithTheService() throws Exception {
        ServiceController<ADServers> controller = Robolectric.buildService(ADServers.class).create();
        ADServers service = controller.get();
        // add throws once four indices are waiting, so a flood of calls fails the test.
        final BlockingQueue<Integer> shown = new ArrayBlockingQueue<Integer>(4);
        service.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(int ADNumber) {
                shown.add(ADNumber);
            }
        });
        service.starADTime();

        // Waits up to two seconds; if nothing arrives, unboxing the null makes the test fail.
        Integer index = shown.poll(2, TimeUnit.SECONDS);
        assertTrue(index >= 0 && index < new fragmentsADList().getFragmentsADList().size());

        // the screen is gone and the service with it: its thread ends and tells no one
        controller.destroy();
        service.adThread.join(2000);
        assertFalse(service.adThread.isAlive());
        // poll removed the one index it took, so an empty queue means no other index arrived by
        // this point.
        assertTrue(shown.isEmpty());
    }
}
