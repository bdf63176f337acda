package com.ralvalor.collect;

import java.util.Collections;

import javax.sql.DataSource;

import org.jfaster.mango.operator.Mango;
import org.jfaster.mango.plugin.spring.MangoDaoScanner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.jdbc.datasource.TransactionAwareDataSourceProxy;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@EnableScheduling
@EnableAsync
public class CollectApplication {

    public static void main(String[] args) {
        SpringApplication.run(CollectApplication.class, args);
    }

    /**
     * Mango takes its connections through Spring, so the DAO calls join Spring's @Transactional.
     */
    @Bean
    public Mango mango(DataSource dataSource) {
        return Mango.newInstance(new TransactionAwareDataSourceProxy(dataSource));
    }

    /**
     * Registers every @DB interface under com.ralvalor.collect as a bean made by the Mango above.
     */
    @Bean
    public static MangoDaoScanner mangoDaoScanner() {
        MangoDaoScanner mangoDaoScanner = new MangoDaoScanner();
        mangoDaoScanner.setPackages(Collections.singletonList("com.ralvalor.collect"));
        return mangoDaoScanner;
    }
}
