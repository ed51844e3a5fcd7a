/*
 * Checks under Robolectric that destroying AiRobotServers after starAiRobotStart also ends its
 * robotThread.
 */
package com.cyderex.broono.oo.airobot;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AiRobotServersTest {

    @Test
    public void theRobotThreadEndsWithTheService() throws Exception {
        ServiceController<AiRobotServers> controller = Robolectric.buildService(AiRobotServers.class).create();
        AiRobotServers service = controller.get();
        service.starAiRobotStart();

        controller.destroy();
        // join waits up to two seconds, giving the thread time to notice the service is gone
        // before isAlive is checked.
        service.robotThread.join(2000);
        assertFalse(service.robotThread.isAlive());
    }
}
