/*
 * Checks query conditions and QueryPublisher against a box of Notification entities, seeded before
 * each test with titles a, b and c and messages x, x and y. Each condition adds its clauses to a
 * QueryBuilder through apply, and or and and combine conditions into one that is applied once
 * before the query is built. The publisher test expects results from a message-x query once on
 * request, again after a matching put while subscribed, and not after unsubscribing.
 */
package sdk

import com.zalravia.android.database.KeyValue
import com.zalravia.android.database.KeyValue_
import com.zalravia.android.database.MyObjectBox
import com.zalravia.android.database.Notification
import com.zalravia.android.database.Notification_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import io.objectbox.reactive.DataObserver
import io.objectbox.relation.RelationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import query.QueryCondition
import query.QueryPublisher
import query.RelationCountCondition
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class QueryTest {
    private lateinit var box: Box<Notification>

    @Before
    fun setUp() {
        // A fresh store is built for each test and given a plain object as its context; the
        // expected title lists follow the order in which entities were put.
        box = MyObjectBox.builder().androidContext(Any()).build().boxFor(Notification::class.java)
        for ((title, message) in listOf("a" to "x", "b" to "x", "c" to "y")) {
            box.put(Notification(title = title, message = message))
        }
    }

    private fun titleIs(title: String) = object : QueryCondition<Notification>() {
        override fun apply(builder: QueryBuilder<Notification>) {
            builder.equal(Notification_.title, title, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
    }

    private fun messageIs(message: String) = object : QueryCondition<Notification>() {
        override fun apply(builder: QueryBuilder<Notification>) {
            builder.equal(Notification_.message, message, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
    }

    /**
     * The cast assumes the combined condition is still a QueryCondition, since apply is declared
     * on that type.
     */
    private fun titlesFound(condition: query.Condition<Notification>): List<String> {
        val builder = box.query()
        (condition as QueryCondition<Notification>).apply(builder)
        return builder.build().find().map { it.title }
    }

    @Test
    fun andOrAndRelationCountConditionsBuildAQuery() {
        assertEquals(listOf("a", "c"), titlesFound(titleIs("a").or(titleIs("c"))))
        // The chain reads left to right as (a or b) and x and b, which leaves only b.
        assertEquals(listOf("b"), titlesFound(titleIs("a").or(titleIs("b")).and(messageIs("x")).and(titleIs("b"))))
        // (y or zz) and c matches only c; zz matches nothing but does not empty the or.
        assertEquals(listOf("c"), titlesFound(messageIs("y").or(titleIs("zz")).and(titleIs("c"))))

        val related = mapOf("a" to listOf(KeyValue(), KeyValue()), "b" to listOf(KeyValue()))
        // The lambda looks up related KeyValue lists by title: a has two, b has one, and c has
        // none.
        val relation = RelationInfo<Notification, KeyValue>(Notification_.__INSTANCE, KeyValue_.__INSTANCE, { related[it.title] }, 1)
        // A count of 2 selects only a, and the or with a count of 1 adds b, so the condition
        // matches an exact number of related objects.
        assertEquals(listOf("a"), titlesFound(RelationCountCondition(relation, 2)))
        assertEquals(listOf("a", "b"), titlesFound(RelationCountCondition(relation, 2).or(RelationCountCondition(relation, 1))))
    }

    @Test
    fun publisherSendsResultsOnRequestAndOnChanges() {
        val builder = box.query()
        messageIs("x").apply(builder)
        val publisher = QueryPublisher(builder.build(), box)
        val received = LinkedBlockingQueue<List<String>>()
        val observer = DataObserver<List<Notification>> { result -> received.add(result.map { it.title }) }

        // publishSingle delivers the current result once without registering the observer; the
        // timed poll allows delivery on another thread.
        publisher.publishSingle(observer, null)
        assertEquals(listOf("a", "b"), received.poll(5, TimeUnit.SECONDS))

        // After subscribe, putting d with message x brings a fresh full result that includes d.
        publisher.subscribe(observer, null)
        box.put(Notification(title = "d", message = "x"))
        assertEquals(listOf("a", "b", "d"), received.poll(5, TimeUnit.SECONDS))

        // After unsubscribe, the later put must not reach the observer; the awaited single publish
        // gives any earlier delivery a chance to arrive before the queue is checked.
        publisher.unsubscribe(observer, null)
        box.put(Notification(title = "e", message = "x"))
        val done = CountDownLatch(1)
        publisher.publishSingle({ done.countDown() }, null)
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertTrue(received.isEmpty())
    }
}
