/*
 * Holds one stored inbox message and compares by value. equals and hashCode cover all seven
 * fields, so two entities match only when every field matches, including the mutable clicked.
 */
package storage.model

internal class InboxEntity(
    val id: Long,
    val campaignId: String,
    var clicked: Int,
    val tag: String,
    val receivedTime: Long,
    val expiry: Long,
    val payload: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxEntity) return false

        if (id != other.id) return false
        if (campaignId != other.campaignId) return false
        if (clicked != other.clicked) return false
        if (tag != other.tag) return false
        if (receivedTime != other.receivedTime) return false
        if (expiry != other.expiry) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + campaignId.hashCode()
        // clicked is an Int, so it is added directly rather than through hashCode. Changing it
        // while the entity is in a HashSet or used as a map key changes its hash.
        result = 31 * result + clicked
        result = 31 * result + tag.hashCode()
        result = 31 * result + receivedTime.hashCode()
        result = 31 * result + expiry.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "InboxEntity(id=$id, campaignId=$campaignId, isClicked=$clicked, tag=$tag, " +
            "receivedTime=$receivedTime, expiry=$expiry, payload=$payload)"
    }
}
