package unnamed;

public class EntryConverter {

    private final Signer signer;

    public EntryConverter(Signer signer) {
        this.signer = signer;
    }

    private TextPair convert(StateInfo card) {
        TextPair textPair = new TextPair();
        textPair.secondText = card.description;
        textPair.primaryText = card.primaryText;
        return textPair;
    }

    /**
     * Every call signs again; description becomes secondText and primaryText carries over.
     */
    public TextPair signAndConvert() {
        return convert(signer.sign());
    }
}
