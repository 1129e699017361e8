package com.talvovan.speedtest.board.component;

/**
 * Supplies the com.b.a.b.c_2 value that the board component returns from imageLoader().
 */
class DisplayOptionsFactory implements b.a.b_2 {
    private final BoardComponent moduleRef;
    final DaggerPostComponent component;
    final DaggerPostComponent.Builder builder;

    DisplayOptionsFactory(DaggerPostComponent pc, DaggerPostComponent.Builder componentBuilder) {
        this.component = pc;
        this.builder = componentBuilder;
        // Read at construction, so appModule must already be set on the builder.
        this.moduleRef = this.builder.appModule;
    }

    @Override
    public Object b() {
        return this.provideDisplayOptions();
    }

    public com.b.a.b.c_2 provideDisplayOptions() {
        return b.a.d_2.a(this.moduleRef.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
}
