/*
 * Submits one job through executeJob and two through executeJobSingle, waits on a latch for all
 * three completion callbacks, then checks the run order and the job object handed back.
 */
package sdk

import app.jobs.JobExecutor
import app.jobs.TaggedJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** app/jobs: the executor runs a tagged job, then hands it to the completion callback. */
class AppJobsTest {

    @Test
    fun runsJobsAndReportsCompletion() {
        val executor = JobExecutor()
        // Jobs and callbacks may run off the test thread, so the lists are synchronized and a
        // latch counts the three callbacks.
        val ran = Collections.synchronizedList(mutableListOf<String>())
        val done = CountDownLatch(3)
        val completed = Collections.synchronizedList(mutableListOf<TaggedJob>())

        val cached = TaggedJob("cached", false) { ran += "cached" }
        executor.executeJob(cached) { completed += it; done.countDown() }
        // Single-thread jobs run one after another in submission order.
        for (tag in listOf("first", "second")) {
            executor.executeJobSingle(TaggedJob(tag, true) { ran += tag }) { completed += it; done.countDown() }
        }

        // Fails instead of hanging if a callback never arrives.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // The cached job may run at any point relative to the other two, so it is filtered out
        // before the order is checked.
        assertEquals(listOf("first", "second"), ran.filter { it != "cached" })
        assertTrue("cached" in ran)
        // The callback receives the very job object that was submitted.
        assertSame(cached, completed.first { it.tag == "cached" })
    }
}
