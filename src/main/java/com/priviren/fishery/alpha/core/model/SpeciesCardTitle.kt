/*
 * Builds the bilingual title for a species card from a species code, dictionary Chinese and
 * English names, and a stored fallback name. A local name is chosen first and trimmed when it
 * carries a tuna size class. The English name is the first non-blank of a fixed sized-tuna label,
 * the dictionary English name, a code-keyed table and a Chinese-name-keyed table. The two names
 * are joined with a slash, or only one is returned when the other is blank, equal or already
 * contained in it.
 */
package com.priviren.fishery.alpha.core.model

import java.util.Locale

/**
 * Pure function that only reads the two private maps below. includeCode affects only results built
 * from a non-blank local name, because the blank-name branch and the branch where the English name
 * contains the local name both return without the code.
 */
fun speciesCardTitle(
    speciesCode: String,
    dictionaryChineseName: String,
    dictionaryEnglishName: String,
    storedName: String,
    includeCode: Boolean = false,
): String {
    // A whitespace-only Chinese name counts as missing, so storedName is used instead. If
    // storedName is also blank, the blank-name branch at the end applies.
    val dictionaryName = dictionaryChineseName.takeIf { it.isNotBlank() } ?: storedName
    // Locale.ROOT keeps the uppercasing independent of the device locale, for example avoiding
    // Turkish dotted-i rules. The normalized code is used only for lookups, and the title keeps
    // the caller's original casing.
    val normalizedSpeciesCode = speciesCode.uppercase(Locale.ROOT)
    // Names such as "...产量 ... kg" carry a tuna size class; only the part before "产量" is shown.
    val isStructuredTunaSizeName = dictionaryName.contains("产量") && dictionaryName.contains("kg", ignoreCase = true)
    val name = if (isStructuredTunaSizeName) {
        // Trimming removes spaces before the marker, so "X 产量≤9kg" becomes "X". If 产量 is the first
        // character, the name becomes blank and falls to the blank-name branch.
        dictionaryName.substringBefore("产量").trim()
    } else {
        dictionaryName
    }
    // Compared against the untrimmed dictionary name. An English name that merely repeats it
    // becomes null and is skipped. A blank English name stays non-null here and is filtered by the
    // ifBlank chain below.
    val dictionaryEnglishDisplayName = dictionaryEnglishName.takeIf { !it.equals(dictionaryName, ignoreCase = true) }
    val sizedTunaDisplayName = if (isStructuredTunaSizeName) {
        // Only these four codes get sized labels, with the S-suffixed codes marking the over 9 kg
        // class. Any other code yields "", so the English name falls through to the later sources.
        when (normalizedSpeciesCode) {
            "BET" -> "Bigeye tuna (≤9 kg)"
            "YFT" -> "Yellowfin tuna (≤9 kg)"
            "BETS" -> "Bigeye tuna (>9 kg)"
            "YFTS" -> "Yellowfin tuna (>9 kg)"
            else -> ""
        }
    } else {
        ""
    }
    // Each source is consulted only when every earlier one is blank. Example: code "sap" with a
    // blank dictionary English name normalizes to "SAP" and yields "Pacific saury". The
    // Chinese-keyed lookup uses the trimmed name and needs an exact match.
    val englishDisplayName = sizedTunaDisplayName.ifBlank {
        dictionaryEnglishDisplayName
            .orEmpty()
            .ifBlank { legacySpeciesEnglishNames[normalizedSpeciesCode].orEmpty() }
            .ifBlank { legacySpeciesEnglishNamesByChinese[name].orEmpty() }
    }
    // The containment check stops the code from being appended twice when the name already holds
    // "(code)" in any case. Example: name 秋刀鱼 with code SAP gives "秋刀鱼 (SAP)".
    val title = if (includeCode && speciesCode.isNotBlank() && !name.contains("($speciesCode)", ignoreCase = true)) {
        "$name ($speciesCode)"
    } else {
        name
    }
    // Example for the final slash branch: title "秋刀鱼 (SAP)" with English "Pacific saury" gives
    // "秋刀鱼 (SAP)/Pacific saury".
    return when {
        // When there is no local name, the English name is returned, or else the raw code. This
        // returns "" only when all inputs are blank.
        name.isBlank() -> englishDisplayName.ifBlank { speciesCode }
        // An English name that is missing or equal to the local name, ignoring case, adds nothing,
        // so only the title is shown.
        englishDisplayName.isBlank() || englishDisplayName.equals(name, ignoreCase = true) -> title
        // When the English text already contains the local name, the English text alone is
        // returned, which drops any appended code.
        englishDisplayName.contains(name, ignoreCase = true) -> englishDisplayName
        else -> "$title/$englishDisplayName"
    }
}

/**
 * Keyed by uppercase codes to match the normalized lookup. An absent key gives null, which orEmpty
 * turns into "" so the chain moves on.
 */
private val legacySpeciesEnglishNames = mapOf(
    "ALZ" to "Diomedeidae",
    "ANI" to "Champsocephalus gunnari",
    "ANS" to "Pleuragramma antarcticum",
    "AQM" to "Amphipods",
    "BAE" to "Balaenopteridae",
    "BAW" to "Berardius arnuxii",
    "BCW" to "Ziphius cavirostris",
    "BEL" to "Delphinapterus leucas",
    "BI1" to "Aves",
    "BLW" to "Balaenoptera musculus",
    "CAM" to "Stercorarius maccormicki",
    "CAQ" to "Stercorarius antarcticus",
    "CDI" to "Calonectris diomedea",
    "CHW" to "Chionobathyscus dewitti",
    "CMD" to "Cephalorhynchus commersonii",
    "DAC" to "Daption capense",
    "DAM" to "Diomedea amsterdamensis",
    "DBN" to "Diomedea dabbenena",
    "DCR" to "Thalassarche chlororhynchos",
    "DCU" to "Thalassarche cauta",
    "DDU" to "Lagenorhynchus obscurus",
    "DER" to "Thalassarche eremita",
    "DIB" to "Thalassarche bulleri",
    "DIC" to "Thalassarche chrysostoma",
    "DIM" to "Thalassarche melanophris",
    "DIP" to "Diomedea epomophora",
    "DIQ" to "Diomedea sanfordi",
    "DIX" to "Diomedea exulans",
    "DKS" to "Thalassarche salvini",
    "DLP" to "Delphinidae",
    "DRR" to "Grampus griseus",
    "ELC" to "Electrona carlsbergi",
    "EUA" to "Eubalaena australis",
    "EUC" to "Eudyptes chrysolophus",
    "EVQ" to "Eudyptes chrysocome",
    "FGQ" to "Fregetta tropica",
    "FGZ" to "Fregetta spp",
    "FIC" to "Cryodraco antarcticus",
    "FIW" to "Balaenoptera physalus",
    "FRA" to "Pontoporia blainvillei",
    "FUG" to "Fulmarus glacialoides",
    "GDR" to "Gymnodraco acuticeps",
    "GLO" to "Globicephala spp",
    "GYA" to "Gymnodraco acuticeps",
    "GYN" to "Gymnoscopelus nicholsi",
    "HBE" to "Halobaena caerulea",
    "HRD" to "Lagenorhynchus cruciger",
    "HUW" to "Megaptera novaeangliae",
    "HHYZ" to "Mixed species",
    "SAP" to "Pacific saury",
    "ICX" to "Channichthyidae",
    "ISQ" to "Phalacrocorax atriceps",
    "JIC" to "Neopagetopsis ionah",
    "KFY" to "Aptenodytes forsteri",
    "KIF" to "Chionodraco rastrospinosus",
    "KIW" to "Orcinus orca",
    "KRI" to "Antarctic krill",
    "KPY" to "Aptenodytes patagonicus",
    "LDO" to "Larus dominicanus",
    "LIC" to "Channichthys rhinoceratus",
    "LRD" to "Laridae",
    "LXX" to "Myctophidae",
    "MAH" to "Macronectes halli",
    "MAI" to "Macronectes giganteus",
    "MAM" to "Mammalia",
    "MBX" to "Macronectes spp",
    "MIW" to "Balaenoptera acutorostrata",
    "MRL" to "Muraenolepis spp",
    "MYS" to "Mysticeti",
    "NOC" to "Notothenia coriiceps",
    "NOG" to "Gobionotothen gibberifrons",
    "NOL" to "Lepidonotothen larseni",
    "NOR" to "Notothenia rossii",
    "NOX" to "Nototheniidae",
    "NTO" to "Notolepis coatsi",
    "OCO" to "Oceanites oceanicus",
    "PCH" to "Parachaenichthys charcoti",
    "PCI" to "Procellaria cinerea",
    "PCN" to "Procellaria conspicillata",
    "PCW" to "Procellaria westlandica",
    "PDG" to "Paradiplospinus gracilis",
    "PDM" to "Pterodroma macroptera",
    "PFC" to "Puffinus carneipes",
    "PFG" to "Puffinus griseus",
    "PFT" to "Puffinus tenuirostris",
    "PHE" to "Phoebetria palpebrata",
    "PHU" to "Phoebetria fusca",
    "PIW" to "Globicephala melas",
    "PMA" to "Pagetopsis macropterus",
    "PRK" to "Procellaria parkinsoni",
    "PRO" to "Procellaria aequinoctialis",
    "PRX" to "Procellariidae",
    "PSG" to "Psychroteuthis glacialis",
    "PTZ" to "Procellaria spp",
    "PUC" to "Puffinus creatopus",
    "PUG" to "Puffinus gravis",
    "PVB" to "Aphrodroma brevirostris",
    "PVF" to "Spheniscidae",
    "PVH" to "Pterodroma inexpectata",
    "PWD" to "Pachyptila desolata",
    "PWL" to "Pterodroma lessonii",
    "PWP" to "Pagodroma nivea",
    "PWW" to "Pagodroma spp",
    "PWX" to "Pachyptila spp",
    "PWZ" to "Pagodroma nivea major",
    "PYD" to "Pygoscelis adeliae",
    "PYN" to "Pygoscelis antarcticus",
    "PYP" to "Pygoscelis papua",
    "QQP" to "Pelecanoides spp",
    "QTHN" to "Other",
    "QTMAM" to "Other",
    "QTNJ" to "Other",
    "RSW" to "Lissodelphis peronii",
    "SEA" to "Arctocephalus gazella",
    "SEL" to "Otaria byronia",
    "SES" to "Mirounga leonina",
    "SET" to "Lobodon carcinophagus",
    "SGI" to "Pseudochaenichthys georgianus",
    "SHW" to "Globicephala macrorhynchus",
    "SIW" to "Balaenoptera borealis",
    "SKZ" to "Stercorariidae",
    "SLP" to "Hydrurga leptonyx",
    "SLW" to "Leptonychotes weddellii",
    "SPP" to "Phocoena dioptrica",
    "SPW" to "Physeter macrocephalus",
    "SPX" to "Salpidae",
    "SQQ" to "Teuthoidea",
    "SRS" to "Ommatophoca rossii",
    "SRW" to "Hyperoodon planifrons",
    "SSI" to "Chaenocephalus aceratus",
    "SVI" to "Sterna vittata",
    "SWS" to "Chionis alba",
    "SXX" to "Otariidae, Phocidae",
    "TAA" to "Thalassoica antarctica",
    "TFH" to "Stercorarius skua",
    "TIC" to "Chionodraco hamatus",
    "TOA" to "Dissostichus mawsoni",
    "TQW" to "Thalassarche impavida",
    "TRD" to "Trematomus lepidorhinus",
    "TRL" to "Trematomus eulepidotus",
    "WCA" to "Cetacea",
    "WIC" to "Chaenodraco wilsoni",
    "ZOX" to "Otariidae",
    "ZPX" to "Phocidae",
    "SKJ" to "Skipjack",
    "SJ" to "Skipjack",
    "AMB" to "Greater amberjack",
    "BAO" to "Longfin batfish",
    "BIS" to "Bigeye scad",
    "CNT" to "Ocean triggerfish",
    "CXS" to "Bigeye trevally",
    "DOL" to "Common dolphinfish",
    "FRI" to "Plain bonito",
    "GAST" to "Anchovies",
    "GBA" to "Great barracuda",
    "GLT" to "Golden trevally",
    "KYC" to "Longfin escolar",
    "LOP" to "Atlantic tripletail",
    "MOX" to "Ocean sunfish",
    "MRW" to "Sharptail mola",
    "MSD" to "Mackerel scad",
    "PLS" to "Stingray",
    "RRU" to "Rainbow runner",
    "USE" to "Cottonmouth jack",
    "WAH" to "Wahoo",
    "AAAA" to "Spanish mackerel",
    "AAAB" to "Tiger prawn",
    "AAAC" to "Pomfret",
    "AAAD" to "Red drum",
    "AAAE" to "Barbel",
    "AAAF" to "Bigeye snapper",
    "AAAG" to "Largehead hairtail",
    "AAAH" to "Sea bream",
    "AAAI" to "Flounder",
    "AAAJ" to "Prawn",
    "AAAK" to "Tilefish",
    "AAAL" to "Pike",
    "AAAM" to "Sea snail",
    "AAAN" to "Conger eel",
    "AAAO" to "Sea catfish",
    "AAAP" to "Red snapper",
    "AAAQ" to "Red sea bream",
    "AAAR" to "Tiger grouper",
    "AAAS" to "Flower fish",
    "YFT" to "Yellowfin tuna",
    "AAAU" to "Grey bigeye",
    "AAAV" to "Red sea bream",
    "AAAX" to "Tuna",
    "AAAY" to "Golden trevally",
    "AAAZ" to "Golden threadfin bream",
    "AABA" to "Sea bass",
    "AABB" to "Spanish mackerel",
    "AABC" to "Croaker",
    "AABD" to "Cuttlefish",
    "AABE" to "Filefish",
    "AABF" to "Mackerel",
    "AABG" to "Sardine",
    "AABH" to "Tongue sole",
    "AABI" to "Horse mackerel",
    "AABJ" to "Grouper",
    "AABK" to "Sole",
    "AABL" to "Chub mackerel",
    "AABM" to "Chub mackerel",
    "AABN" to "Mullet",
    "AABO" to "Shrimps and crabs",
    "AABP" to "Small barracuda",
    "AABQ" to "Almond-leaf fish",
    "AABR" to "Cod",
    "AABS" to "Ray",
    "AABT" to "Squid",
    "AABU" to "Moonfish",
    "OTH" to "Miscellaneous fish",
    "AABX" to "Octopus",
    "AABY" to "Long-neck fish",
    "AABZ" to "Japanese scad",
    "AACU" to "Scad",
    "AACV" to "Mullet",
    "QTGYX" to "Other",
)

/**
 * Last-resort source, keyed by the exact trimmed Chinese name and consulted only when every
 * code-based source is blank.
 */
private val legacySpeciesEnglishNamesByChinese = mapOf(
    "乌鲂" to "Atlantic pomfret",
    "三文鱼" to "Salmon",
    "鲑鱼（三文鱼）" to "Salmon",
    "栉鲳" to "Japanese butterfish",
    "魳鱼类" to "Barracudas",
    "鲐鱼" to "Mackerel",
    "沙丁鱼混杂渔" to "Mixed sardines",
    "秋刀鱼" to "Pacific saury",
    "秋刀鱼舷提网" to "Pacific saury",
)
