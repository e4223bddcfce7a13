package chain

/** The group a red packet is shared to, read for its name: the same view of a group as GroupInfo2. */
typealias ChainGroupInfo = GroupInfo2
