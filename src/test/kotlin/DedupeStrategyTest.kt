/*
 * Checks the generated dedupe-strategy model in several ways. It covers building through the
 * nested DSL, value equality and hash codes, and the toString format. It also covers copy with and
 * without changes, unknown enum values, and the failure when the builder is left empty.
 */
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategy
import aws.sdk.kotlin.services.supplychain.model.DataIntegrationFlowDedupeStrategyType
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals

class DedupeStrategyTest {
    @Test
    fun buildsWithDslCopiesAndCompares() {
        val strategy = DataIntegrationFlowDedupeStrategy {
            type = DataIntegrationFlowDedupeStrategyType.FieldPriority
            fieldPriority { fields = listOf("updated_at", "id") }
        }
        assertEquals(listOf("updated_at", "id"), strategy.fieldPriority?.fields)

        val builtApart = DataIntegrationFlowDedupeStrategy {
            type = DataIntegrationFlowDedupeStrategyType.FieldPriority
            fieldPriority { fields = listOf("updated_at", "id") }
        }
        // Two separately built values with equal members must be equal and hash alike.
        assertEquals(strategy, builtApart)
        assertEquals(strategy.hashCode(), builtApart.hashCode())
        assertEquals(
            "DataIntegrationFlowDedupeStrategy(fieldPriority=DataIntegrationFlowFieldPriorityDedupeStrategyConfiguration(fields=[updated_at, id]),type=FieldPriority)",
            strategy.toString(),
        )

        val copy = strategy.copy()
        assertEquals(strategy, copy)
        assertEquals(strategy.hashCode(), copy.hashCode())

        // fromValue turns an unrecognized string into SdkUnknown holding it, which differs from
        // FieldPriority.
        val other = strategy.copy { type = DataIntegrationFlowDedupeStrategyType.fromValue("LATEST") }
        assertEquals(DataIntegrationFlowDedupeStrategyType.SdkUnknown("LATEST"), other.type)
        assertNotEquals(strategy, other)
        assertNotEquals(strategy, strategy.copy { fieldPriority = null })
        // Field order counts: the reversed list gives an unequal strategy.
        assertNotEquals(strategy, strategy.copy { fieldPriority { fields = listOf("id", "updated_at") } })

        // An empty builder must fail with IllegalArgumentException.
        assertFailsWith<IllegalArgumentException> { DataIntegrationFlowDedupeStrategy { } }
    }
}
